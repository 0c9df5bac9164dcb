/*
 * Runs Mobile Vision text recognition on a bitmap and reports the result through one b4a event,
 * eventname_done, with three values: the block languages joined by "~", a List of each block's
 * text followed by its bounding box, and every line of text sorted from the top of the image down,
 * each ending in a newline. Initialize must run first, because getText raises its events through
 * the stored BA and name. When nothing is detected or the recognizer is not operational, error
 * strings go in the first and third values and the List is empty.
 */
package com.elnolia.gomv;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Runs Mobile Vision text recognition on a bitmap and returns the results to b4a through
 * the eventname_done event.
 */
@BA.ShortName("gomv")
@BA.Author("libauthor")
@BA.Version(1.4f)
public class GomvWrapper {

    /**
     * Set by Initialize; getText raises every event through it.
     */
    private BA ba;

    private String eventName = "";
    public boolean isInitialized = false;

    /**
     * The name is lowercased, so "OCR" raises ocr_done; an empty name leaves isInitialized false
     * and only shows a short Toast.
     */
    public void Initialize(final BA ba, String EventName) {
        this.ba = ba;
        this.eventName = EventName.toLowerCase();

        if(EventName.length() > 0) {
            this.isInitialized = true;
        } else {
            //no event name given, so warn the user.
            Toast.makeText(BA.applicationContext, "You forgot some important property", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * This is what we can do once we are initialised.  :)
     * @param thePic
     */
    public void getText(Bitmap thePic) {
        //We don't know here what our activity is, so use the application context.
        Context context = BA.applicationContext;

        // A fresh recognizer is built on each call, and the finally block releases it on every
        // path, including an exception.
        TextRecognizer textRecognizer = new TextRecognizer.Builder(context).build();
        try {
            // Filled in pairs, text then bounding box, so with two blocks the List holds text1,
            // box1, text2, box2.
            List blocks = new List();
            blocks.Initialize();
            String languages = "";
            String chunksRead = "";

            // When the recognizer cannot run on the device, the else branch still raises _done so
            // the caller always gets an answer.
            if (textRecognizer.isOperational()) {
                Frame imageFrame = new Frame.Builder().setBitmap(thePic).build();
                SparseArray<TextBlock> textBlocks = textRecognizer.detect(imageFrame);
                ArrayList<Textholder> listORecognisedTextLines = new ArrayList<Textholder>();

                // valueAt walks the SparseArray by position, which works whatever keys the
                // detector used.
                for (int i = 0; i < textBlocks.size(); i++) {
                    TextBlock textBlock = textBlocks.valueAt(i);

                    if (textBlock != null) {
                        blocks.Add(textBlock.getValue());
                        blocks.Add(textBlock.getBoundingBox());

                        // The separator goes only between entries: blocks in "en" then "de" give
                        // "en~de".
                        if (languages.length() > 0) {
                            languages = languages + "~";
                        }

                        languages = languages + textBlock.getLanguage();

                        // Each component of a block is one line; its top edge is kept so lines
                        // from different blocks can be merged in vertical order.
                        for (Text eachLine : textBlock.getComponents()) {
                            float yTop = eachLine.getBoundingBox().top;
                            Textholder aLine = new Textholder(yTop, eachLine.getValue());

                            listORecognisedTextLines.add(aLine);
                        }
                    }
                }

                // No blocks means no lines, so fixed error text is sent with the still-empty List.
                if (textBlocks.size() == 0) {
                    ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_done", true, new Object[]{"OCR Error: No lang", blocks, "OCR Error: No lines"});
                } else{
                    //Let's return the recognised text.

                    //Sort the array by YTop.
                    Collections.sort(listORecognisedTextLines);

                    // Lines "B" at y 40 and "A" at y 10 give "A\nB\n"; lines with equal y keep
                    // their detection order, since Collections.sort is stable.
                    for (int i = 0; i < listORecognisedTextLines.size(); i++) {
                        chunksRead = chunksRead + listORecognisedTextLines.get(i).getText() + "\n";
                    }

                    ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_done", true, new Object[]{languages, blocks, chunksRead});
                }
            }
            else {
                ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_done", true, new Object[]{"OCR Error: software missing.  Perhaps never downloaded.",
                        blocks, "OCR Error: software missing.  Perhaps never downloaded."});
            }
        } finally {
            textRecognizer.release();
        }
    }

    /**
     * Pairs a line's text with its top y so the lines can be sorted.
     */
    class Textholder implements Comparable<Textholder> {
        private float Y;
        private String text;

        Textholder(float f, String s) {
            this.Y = f;
            this.text = s;
        }

        String getText() {
            return this.text;
        }

        float getY() {
            return this.Y;
        }

        @Override
        public int compareTo(Textholder o) {
            // Orders by y ascending, smaller y first.
            if (this.Y == o.getY()) {
                return 0;
            }
            else if (this.Y > o.getY()) {
                return 1;
            }
            else {
                return -1;
            }
        }

    }

}
