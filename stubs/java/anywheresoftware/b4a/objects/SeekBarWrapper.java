// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): a seek bar.
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	public void Initialize(BA ba, String eventName) {
		setObject(new SeekBar(ba.context));
		innerInitialize(ba, eventName);
	}

	@Override
	public void innerInitialize(final BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		final String ev = this.eventName + "_valuechanged";
		if (ba.subExists(ev))
			getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				public void onProgressChanged(SeekBar s, int progress, boolean fromUser) { ba.raiseEventFromUI(s, ev, progress, fromUser); }
				public void onStartTrackingTouch(SeekBar s) { }
				public void onStopTrackingTouch(SeekBar s) { }
			});
	}
}
