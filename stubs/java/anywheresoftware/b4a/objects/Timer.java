// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): a timer raising <event>_tick on the main looper.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String tickEvent;
	private long interval;
	private boolean enabled;
	private final Runnable tick = new Runnable() {
		public void run() {
			if (!enabled) return;
			BA.handler.postDelayed(this, interval);
			ba.raiseEvent2(Timer.this, false, tickEvent, false);
		}
	};

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.tickEvent = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public void setEnabled(boolean enabled) {
		if (enabled == this.enabled) return;
		this.enabled = enabled;
		BA.handler.removeCallbacks(tick);
		if (enabled) BA.handler.postDelayed(tick, interval);
	}
}
