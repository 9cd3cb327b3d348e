import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Small clock face whose hand shows the animation's phase: one turn from CL_START to CL_FINISH.
 * increment() waits the sleep time after each step, so the loop that calls it runs at that pace.
 */
public class ClockCanvas extends Canvas {

	private int CL_START = 0, CL_FINISH = 360, CL_DELTA = 10;
	private int SleepTime = 100;
	int count;
	boolean running;

	public ClockCanvas() {
		setBackground(new Color(180,180,180));
	}

	public void paint(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int w = getSize().width, h = getSize().height;
		double cx = w/2.0, cy = h/2.0, r = Math.min(w, h)/2.0-2;
		MaestroG.fillCircleThick(g, cx, cy, r, 1, Color.white);
		// The rim turns red once the clock is running.
		MaestroG.drawCircleThick(g, cx, cy, r, 2, running ? Color.red : Color.black);
		// The hand starts at 12 o'clock and turns clockwise with the count.
		double angle = 2*Math.PI*(count-CL_START)/(CL_FINISH-CL_START);
		MaestroG.drawLineThick(g, cx, cy, cx+(r-3)*Math.sin(angle), cy-(r-3)*Math.cos(angle), 2, Color.blue.darker());
	}

	public void start() {
		running = true;
		repaint();
	}

	/**
	 * One step forward; from the end the count goes back to the start.
	 */
	public void increment() {
		count += CL_DELTA;
		if (count >= CL_FINISH) count = CL_START;
		repaint();
		try {
			Thread.sleep(SleepTime);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void setStatus(int CL_START, int CL_FINISH, int CL_DELTA) {
		this.CL_START = CL_START;
		this.CL_FINISH = CL_FINISH;
		this.CL_DELTA = CL_DELTA;
	}

	public void setSleepTime(int SleepTime) {
		this.SleepTime = SleepTime;
	}

	public void reset() {
		count = CL_START;
		repaint();
	}
}
