package com.elnolia.godiag;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/**
 * Toast-like and message-box style dialogs for basic4android.
 */

@BA.ShortName("Godiag")
@BA.Author("libauthor")
@BA.Version(0.05f)
public class Godiag {

    public Activity myactivity;
    public static BA myba;
    public Context mycontext;

    private String myeventName;
    public boolean isInitialized = false;
    public AlertDialog alertDialog = null;
    private int retval = 0;


    // Positions understood by findGravity.
    public int BT_TOP_LEFT = 0;
    public int BT_TOP_CENTER = 1;
    public int BT_TOP_RIGHT = 2;
    public int BT_MID_LEFT = 3;
    public int BT_CENTERED = 4;
    public int BT_MID_RIGHT = 5;
    public int BT_BOTTOM_LEFT = 6;
    public int BT_BOTTOM_CENTER = 7;
    public int BT_BOTTOM_RIGHT = 8;



    /**
     * Initialize must be called before we can use anything else.
     */
    public void Initialize(final BA ba, String eventname) {
        myactivity = ba.activity;
        myba = ba;
        mycontext = ba.context;
        myeventName = eventname.toLowerCase();
        isInitialized = true;
    }

    /**
     * Can show a temporary Toast-like notification, or a permanent messageBox style notification.
     * @param title - Determines a title for the box.  If empty then no title.
     * @param message - A message to display.
     * @param bkgColor - colour is required for the toast-like box.  Does not affect the titlebar.
     * @param duration - is ignored here for a permanent box, and can be any value (zero)
     * @param location - allows you to stipulate where the box is displayed.
     * @param permanent - False means to make a toast-like box.  True means the user needs to click OK on the box.
     */
    public void burntToast(CharSequence title, CharSequence message,
                           int bkgColor, final int duration, int location, boolean permanent) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mycontext);

        //If there is a message to display then display it.
        if (message.length() > 0) {
            builder.setMessage(message);
        }

        //setting up the OK button.
        if (permanent) {
                builder.setPositiveButton("OK", null);
        }

        builder.setCancelable(false);

        //if a title is required then display it.
        if (title.length() > 0) {
            TextView titleTV = new TextView (mycontext);
            titleTV.setText (title);
            titleTV.setBackgroundColor (Color.DKGRAY);
            titleTV.setPadding (10, 10, 10, 10);
            titleTV.setGravity (Gravity.CENTER);
            titleTV.setTextColor (Color.WHITE);
            titleTV.setTextSize (20);
            builder.setCustomTitle (titleTV);
        }

        alertDialog = builder.create();

        //decorate the box.
        GradientDrawable border = new GradientDrawable();
        border.setShape (GradientDrawable.RECTANGLE);
        border.setColor (bkgColor); //inner layer colour.
        border.setStroke (5, Color.BLUE); //border colour and thickness
        border.setCornerRadius (25);
        alertDialog.getWindow().setBackgroundDrawable (border);

        alertDialog.getWindow ().getAttributes ().gravity = findGravity (location);
        alertDialog.show ();

        //now set the box to disappear some time in the future.
        if (!permanent) {
            final Handler handler  = new Handler();
            final AlertDialog toast = alertDialog;
            final Runnable r = new Runnable()
            {
                public void run()
                {
                    toast.dismiss();
                }
            };

            handler.postDelayed(r, duration * 1000);
        }


    }

    /**
     *
     * @param title - Determines a title for the box.  If an empty string then no title.
     *              title is size 20 text, on a dark grey background, centred.
     * @param message - A message to display or an empty string.
     * @param bkgColor - colour of paling to the dialog box.
     * @param location - By default, the box appears in the centre, but some alternative positions are available.
     * @param positive - This button is usually the one the user will press to agree with the activity they were doing.  Positive means "yes" or "ok"
     * @param neutral - This button is usually the one the user would press to abort what they were doing. Neutral.
     * @param negative - The 'no' button.  This is often the one to press if the user was about to delete something.
     */
    public void yourOptions(CharSequence title, CharSequence message,
                            int bkgColor, int location, String positive, String neutral, String negative) {
        actualRoutine(title, message, bkgColor, location, positive, neutral, negative, new OnOK(){
            public void onValEntered(int value) {
                alertDialog.dismiss();
                myba.raiseEventFromDifferentThread(this, null, 0, myeventName + "_done", true, new Object[]{value});
            }
        });
    }

    /**
     * See comments above.  This is the actual routine that carries out the desired action.
     * Parameters are as for the public subroutines, but onOK is a listener that receives the pressed button.
     */
    private void actualRoutine(CharSequence title, CharSequence message,
                               int bkgColor, int location, String positive, String neutral, String negative,
                               final OnOK onOK) {


        //ok so we need to make the dialog box.
        AlertDialog.Builder builder = new AlertDialog.Builder(mycontext);

        //If there is a message to display then display it.
        if (message.length() > 0) {
            builder.setMessage(message);
        }

        if (positive.length() > 0) {
            builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    onOK.onValEntered(which);
                }});
        }

        if (negative.length() > 0) {
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    onOK.onValEntered(which);
                }});
        }

        if (neutral.length() > 0) {
            builder.setNeutralButton (neutral, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) { onOK.onValEntered(which); }});
        }

        //don't permit the user to bail out by pressing back.
        builder.setCancelable(false);

        //if a title is required then display it.
        if (title.length() > 0) {
            TextView titleTV = new TextView (mycontext);
            titleTV.setText (title);
            titleTV.setBackgroundColor (Color.DKGRAY);
            titleTV.setPadding (10, 10, 10, 10);
            titleTV.setGravity (Gravity.CENTER);
            titleTV.setTextColor (Color.WHITE);
            titleTV.setTextSize (20);
            builder.setCustomTitle (titleTV);
        }

        alertDialog = builder.create();

        //decorate the box.
        GradientDrawable border = new GradientDrawable();
        border.setShape (GradientDrawable.RECTANGLE);
        border.setColor (bkgColor); //inner layer colour.
        border.setStroke (5, Color.BLUE);  //border colour and thickness
        border.setCornerRadius (25);
        alertDialog.getWindow().setBackgroundDrawable (border);

        alertDialog.getWindow ().getAttributes ().gravity = findGravity (location);
        alertDialog.show ();
    }

    /**
     * This is an interface for onOK.  This will return the result of button-pressing to your Godiag_done subroutine.
     */
    interface OnOK {
        public void onValEntered(int value);
    }
    /**
     * Convert a BT_ position constant into a gravity value.
     */
    private int findGravity (int i) {
        switch (i) {
            case 0:     //BT_TOP_LEFT
                return Gravity.TOP | Gravity.LEFT;

            case 1:     //BT_TOP_CENTER
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;

            case 2:     //BT_TOP_RIGHT
                return Gravity.TOP | Gravity.RIGHT;

            case 3:     //BT_MID_LEFT
                return Gravity.CENTER_VERTICAL | Gravity.LEFT;

            case 5:     //BT_MID_RIGHT
                return Gravity.CENTER_VERTICAL | Gravity.RIGHT;

            case 6:     //BT_BOTTOM_LEFT
                return Gravity.BOTTOM | Gravity.LEFT;

            case 7:     //BT_BOTTOM_CENTER
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

            case 8:     //BT_BOTTOM_RIGHT
                return Gravity.BOTTOM | Gravity.RIGHT;

            default:    //BT_CENTERED
                return Gravity.CENTER;
        }
    }
}
