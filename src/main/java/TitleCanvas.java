/*
 * Paints the fixed heading "Input" in 16-point bold dark red with antialiasing turned on.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

class TitleCanvas extends Canvas {

	private static final Font normalfont=new Font("SansSerif",Font.PLAIN,12); 
	private static final Font subfont=new Font("SansSerif",Font.PLAIN,10); 
	private static final Font titlefont=new Font("SansSerif",Font.BOLD,16); 

	public TitleCanvas() {
	}

	public void paint(Graphics g) {

		Graphics2D g2d=(Graphics2D)g; 
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

		g.setFont(titlefont);
		g.setColor(Color.red.darker());
		// The y of 20 is the text baseline, so the glyphs are drawn above that row.
		g.drawString("Input",20,20);

	}

}
