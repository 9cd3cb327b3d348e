/*
 * Paints a header panel: a raised gray bevel, a sunken light-gray inner area, one title at the
 * left and two more right-aligned on fixed rows. The three strings are set by a constructor and
 * read on every paint, and each right-hand title gets a one-pixel light-gray shadow by being drawn
 * twice.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

public class TitlePanel extends Panel {

	final static private Color bgcolor=new Color(236,236,236);

	String titulo;
	String titulo2;
	String titulo3;


	public TitlePanel(){
		// Placeholders give paint text to draw when no titles are supplied.
		titulo = "Unknown Title"; 
		titulo2 = "Unknown Title"; 
		titulo3 = "Unknown Title"; 
	}

	public TitlePanel(String titulo,String titulo2,String titulo3) {
		this.titulo = titulo;
		this.titulo2 = titulo2;
		this.titulo3 = titulo3;

	}

	public void paint(Graphics g){

		g.setColor(Color.gray);
		g.fillRect(0,0,getSize().width-1,getSize().height-1);
		g.setColor(Color.black);
		g.drawLine(0,getSize().height-1,getSize().width-1,getSize().height-1);
		g.drawLine(getSize().width-1,0,getSize().width-1,getSize().height-1);
		g.setColor(Color.white);
		g.drawLine(0,0,getSize().width-1,0);
		g.drawLine(0,0,0,getSize().height-1);

		g.setColor(Color.black); 
		g.drawLine(5,5,getSize().width-6,5);
		g.drawLine(5,5,5,getSize().height-6);
		g.setColor(Color.white);
		g.drawLine(5,getSize().height-5,getSize().width-5,getSize().height-5);
		g.drawLine(getSize().width-5,5,getSize().width-5,getSize().height-5);
		g.setColor(bgcolor);
		// fillRect(6,6,w-11,h-11) covers x from 6 to w-6, stopping just inside the white line at
		// w-5.
		g.fillRect(6,6,getSize().width-11,getSize().height-11);

		Graphics2D g2d=(Graphics2D)g; 
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

		g.setFont(new Font("SansSerif",Font.BOLD,14));
		// Metrics are read after setFont, or the right alignment would use the old font's
		// widths.
		FontMetrics fmetrics=g.getFontMetrics();
		g.setColor(Color.black);
		g.drawString(titulo,20,31); 

		g.setColor(Color.lightGray); 
		// With a 400-pixel width and a 100-pixel string, the shadow starts at x=280 and the red
		// copy at 279, so the text ends about 20 pixels from the right edge.
		g.drawString(titulo2,getSize().width-fmetrics.stringWidth(titulo2)-20,21); 
		g.setColor(Color.red.darker());
		g.drawString(titulo2,getSize().width-fmetrics.stringWidth(titulo2)-21,21); 

		g.setColor(Color.lightGray); 
		g.drawString(titulo3,getSize().width-fmetrics.stringWidth(titulo3)-20,38); 
		g.setColor(Color.red.darker());
		g.drawString(titulo3,getSize().width-fmetrics.stringWidth(titulo3)-21,38); 

		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
	}

}
