/*
 * Paints a vertical color scale on a black canvas: a 10 by 150 strip from pure blue at the bottom
 * through white to red at the top, with a plus sign above, an underscore below, a midline and a
 * border. Each paint or update call rebuilds the 256-entry table colorArray2, fills an int pixel
 * array from it and turns that array into a new image with MemoryImageSource.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

public class Palette extends Canvas {

	final static private Color bgcolor=new Color(0,0,0); 

	private Image im; 
	public int imax; 
	private Image im_palette; 
	private MemoryImageSource mis; 
	private int[] rgbPixels; 
	private int[] rgb_palette_Pixels; 
	//for horizontal shift
	private int new_width; 
	private Color colorArray[]; 
	private Color colorArray2[]; 


	private static final int width = 590;
	private static final int height = 564;
	private static final int palette_width = 10;
	private static final int palette_height = 150;
	private static final int LeftMargin = 10;
	private static final int RightMargin = 20;
	private static final int TopMargin = 20;
	private static final int BottomMargin = 10;
	private static final int LeftImageIndent = 8;
	private static final int LeftPaletteIndent  = 20;
	private int Npoints; 
	private Oblique_State state;

	public Palette(Oblique_State state)
	{
		this.state=state;

		setBackground(bgcolor);

		new_width=width+1; 
		rgbPixels=new int[(width+1)*(height+1)];
		rgb_palette_Pixels=new int[palette_width*palette_height];

		colorArray =new Color[256] ;
		colorArray2=new Color[256] ;

		for(int i=0;i<127;i++){
			// Index 0 gives (0,0,255) and index 126 gives (252,252,255), so the lower half fades
			// from blue toward white.
			colorArray[i]=new Color(2*i,2*i,255); 
		}
		for(int i=127;i<256;i++){
			// Index 127 is white and index 255 is (255,127,127), so the upper half fades only
			// halfway to red.
			colorArray[i]=new Color(255,255-(i-127),255-(i-127));
		}


	}

	public void paint(Graphics g){
		drawPalette(g);
	}

	private void drawPalette(Graphics g) { 

		int i,j,ii;

		for(ii=0;ii<127;ii++){
			colorArray2[ii]=new Color(2*ii,2*ii,255); 
		}
		for(ii=0;ii<4;ii++){
			colorArray2[ii]=new Color(0,0,255);
		}
		for(ii=127;ii<256;ii++){
			colorArray2[ii]=new Color(255,255-(ii-127),255-(ii-127));
		}
		// Indices 253 to 255 become pure red, as 0 to 3 became pure blue above, so each end of the
		// strip is a solid band.
		for(ii=253;ii<256;ii++){
			colorArray2[ii]=new Color(255,0,0);
		}




		for(i=0;i<palette_width;i++) { 
			for(j=0;j<palette_height;j++) { 
				// top row maps to the highest color index
				int mm = (palette_height-1-j)*255/(palette_height-1); 
				if(mm<0) mm=0;
				if(mm>255) mm=255;		 		
				rgb_palette_Pixels[j*palette_width+i]=colorArray2[mm].getRGB(); 
			} 
		} 
		im_palette=createImage(new MemoryImageSource(palette_width,palette_height,rgb_palette_Pixels,0,palette_width)); 
		
		g.drawImage(im_palette,5,10,this); 
		g.setColor(Color.white); 
		g.drawString("+",6,10); 
		g.drawString("_",7,165); 
		// y=85 is the strip's vertical middle (top at 10 plus half of 150), where the near-white
		// entries sit.
		g.drawLine(2,85,getSize().width-3,85);
		g.drawRect(0,0,getSize().width-1,getSize().height-1);
	}

	public void setWidth(double ratio) {
		// A ratio of 2 gives new_width 295 and a new array of 295*564 = 166380 pixels.
		new_width=(int)(width/ratio);
		rgbPixels=new int [(int)(width/ratio*height)]; 
	}

	// Redraw directly without clearing the background first
	public void update(Graphics g) 
	{
		drawPalette(g); 
	}

}
