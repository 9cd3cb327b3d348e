/*
 * Lays out a START button, a STOP button and a 30 by 30 ClockCanvas at fixed positions in a gray
 * panel, and paints colored boxes behind the buttons. The IsStop flag is the shared state: paint
 * reads it to enable START over a green box while stopped, or STOP over a red box while running,
 * so a caller that changes IsStop needs a repaint for the buttons to follow. The other methods
 * pass their calls straight to the clock canvas.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

public class StartStopClock extends Panel {

	public Button button1,
	button2; 

	final static private Color bgcolor=new Color(180,180,180); 

	public ClockCanvas clockcanvas; 

	public boolean IsStop;

	public StartStopClock(){

		// With no layout manager, the setBounds calls below are the only thing placing the
		// components.
		setLayout(null); 

		setBackground(bgcolor); 

		button1=new Button("START"); 
		button2=new Button("STOP"); 

		button1.setBounds(9,10,44,18); 
		button2.setBounds(64,10,44,18); 

		button1.setBackground(new Color(255,255,230));
		button2.setBackground(new Color(255,255,230));

		button1.setForeground(Color.green.darker());
		button2.setForeground(Color.red.darker());

		button1.setFont(new Font("SansSerif",Font.PLAIN,10));
		button2.setFont(new Font("SansSerif",Font.PLAIN,10));

		clockcanvas = new ClockCanvas(); 

		clockcanvas.setBounds(115,3,30,30); 

		add(button1); 
		add(button2); 

		add(clockcanvas); 

		IsStop=true; 

		button1.setEnabled(true);
		button2.setEnabled(false);

	}

	public void paint(Graphics g){

		g.setColor(Color.white);
		g.fillRect(0,0,getSize().width,getSize().height);
		g.setColor(Color.black);
		g.drawRect(0,0,getSize().width-1,getSize().height-1);

		if(IsStop){
			button1.setEnabled(true);
			button2.setEnabled(false);

			g.setColor(Color.green);
			// The 50 by 24 box at (5,6) frames button1, which sits at (9,10) and is 44 by 18, with
			// a 4-pixel margin on each side.
			g.fillRect(5,6,50,24);
			g.setColor(Color.black);
			g.drawRect(5,6,50,24);

		}else{
			button1.setEnabled(false);
			button2.setEnabled(true);

			g.setColor(Color.gray);
			g.fillRect(5,6,50,24);
			g.setColor(Color.black);
			g.drawRect(5,6,50,24);
		}

		if(!IsStop){
			g.setColor(Color.red);
			g.fillRect(60,6,50,24);
			g.setColor(Color.black);
			g.drawRect(60,6,50,24);

		}else{
			g.setColor(Color.gray);
			g.fillRect(60,6,50,24);
			g.setColor(Color.black);
			g.drawRect(60,6,50,24);
		}
	}

	public void pause(boolean arg){
	}

	public void start(){
		clockcanvas.start(); 
	}

	public void increment(){
		clockcanvas.increment();
	}

	/**
	 * These synchronized methods lock this panel, so no two of setStatus, setSleepTime and reset
	 * run at once; start and increment take no lock.
	 */
	synchronized public void setStatus(int CL_START,int CL_FINISH,int CL_DELTA) { 
		clockcanvas.setStatus(CL_START,CL_FINISH,CL_DELTA);
	} 

	synchronized public void setSleepTime(int SleepTime) { 
		clockcanvas.setSleepTime(SleepTime);
	}

	synchronized public void reset(){
		clockcanvas.reset();
	}

}
