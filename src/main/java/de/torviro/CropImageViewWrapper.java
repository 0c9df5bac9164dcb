/*
 * Wraps a CropImageView as a b4a view that can be made in code or from the designer. Initialize
 * goes through _initialize, and DesignerCreateView puts the crop view where the placeholder panel
 * was. Position lives in BALayout.LayoutParams, so the view must be placed by AddToParent, or by
 * the designer path that calls it, before any left or top getter or setter runs, or the cast
 * fails. Image, crop and rotation calls pass straight to the wrapped view.
 */
package de.torviro;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.edmodo.cropper.CropImageView;

/**
 *
 For use in the designer : it's image and crop in one library so handy.
 */
@BA.ShortName("CropImageView")
@BA.Version(1.00f)
public class CropImageViewWrapper extends ViewWrapper<CropImageView> implements Common.DesignerCustomView {
    private String eventName;
    private BA ba;
    /**
     * Code-side entry: same as the designer path but with no tag.
     */
    public void Initialize(final BA ba, String EventName) {
        _initialize(ba, null, EventName);
    }
    @Override
    public void _initialize(BA ba, Object tag, String EventName) {
        // Lowercased with BA.cul, the b4a culture setting.
        eventName = EventName.toLowerCase(BA.cul);
        this.ba = ba;
        // The new view has no parent yet; AddToParent supplies it.
        CropImageView p = new CropImageView(ba.context);
        setObject(p);
    }

    public  void AddToParent (ViewGroup parent, int left, int top, int width, int height) {
        // Absolute position and size, e.g. (10, 20, 300, 200) puts a 300 by 200 view at x 10, y
        // 20.
        parent.addView(getObject(), new BALayout.LayoutParams(left, top, width, height));
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw,
                                   Map props) {
        // The crop view goes into the panel's parent, beside the panel, not inside it.
        ViewGroup parent = (ViewGroup)base.getObject().getParent();

        // Reusing the panel's bounds keeps the designer layout.
        AddToParent (parent, base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView(); //removes the panel, but not the label.
    }

    @Override
    public void setLeft(int left) {
        ((BALayout.LayoutParams)getObject().getLayoutParams()).left = left;
        // Changing the params alone does not move the view; the parent must lay out again.
        getObject().getParent().requestLayout();
    }

    @Override
    public int getLeft() {
        // Read from the params, so it returns the last value set even before the next layout pass.
        return  ((BALayout.LayoutParams)this.getObject().getLayoutParams()).left;
    }


    @Override
    public void setTop(int top) {
        ((BALayout.LayoutParams)getObject().getLayoutParams()).top = top;
        // Same as setLeft: re-layout is needed for the new top to take effect.
        getObject().getParent().requestLayout();
    }

    @Override
    public int getTop() {
        return  ((BALayout.LayoutParams)this.getObject().getLayoutParams()).top;
    }


    public void setImageBitmap (Bitmap bitmap) {
        this.getObject().setImageBitmap(bitmap);
    }

    public void setImageBitmap2 (Bitmap bitmap, ExifInterface exifInterface) {
        this.getObject().setImageBitmap(bitmap, exifInterface);
    }

    public Bitmap getCroppedImage() {
        return this.getObject().getCroppedImage();
    }

    public RectF getActualCropRect() {
        return this.getObject().getActualCropRect();
    }
    public void setFixedAspectRatio(boolean value) {
        this.getObject().setFixedAspectRatio(value);
    }
    public void setGuidelines(int value ) {
        this.getObject().setGuidelines(value);
    }
    public void setAspectRatio(int x, int y) {
        this.getObject().setAspectRatio(x, y);
    }
    public void rotateImage (int angle) {
        this.getObject().rotateImage(angle);
    }


    
}
