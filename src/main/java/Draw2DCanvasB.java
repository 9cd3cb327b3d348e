/*
 * Renders a field map from the shared Oblique_State as a false-colour image. updatePixels copies
 * state.myarray into a grid with rows and columns swapped, clips each value to ±300 and maps it
 * through a 256-entry blue–white–red table. It then overlays black marker lines and green beam
 * lines, chosen by the Incident, Total and Reflected flags and the angle theta1. The pixels fill
 * rgbPixels, which is wrapped in a MemoryImageSource and drawn at LeftImageIndent, centred
 * vertically. paint and update both rebuild the image, and setWidth changes the row stride
 * new_width and reallocates the buffer that the next rebuild fills.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

public class Draw2DCanvasB extends Canvas {	
  private static final Color bgcolor=new Color(0,0,0);
  private Image im;
  public int imax;
  private Image im_palette;
  private MemoryImageSource mis;
  private int[] rgbPixels;
  private int[] rgb_palette_Pixels;
  private int new_width;
  private Color [] colorArray;
  private Color [] colorArray2;
  
  private static final int width=603;
  private static final int height=601;
  private static final int palette_width=20;
  private static final int palette_height=500;
  private static final int LeftMargin=10;
  private static final int RightMargin=20;
  private static final int TopMargin=10;
  private static final int BottomMargin=10;
  
  private static final int LeftImageIndent=1;
  private static final int LeftPaletteIndent=670;
  
  private int Npoints;

  private Oblique_State state;

  public Draw2DCanvasB (Oblique_State ss) {
	  
    state=ss;
     
    setBackground(bgcolor);
	// Starts one wider than width so the stride matches the (width+1)-column grid; setWidth can
	// narrow it.
	new_width=width+1;
    rgbPixels= new int [(width+1)*(height+1)];
    rgb_palette_Pixels= new int [palette_width*palette_height];
    colorArray=new Color[256];
    colorArray2=new Color[256];

    // Indices 0–126 run from pure blue (0,0,255) toward white (252,252,255); indices 127–255 run
    // from white (255,255,255) down to (255,127,127) at index 255.
    for (int i=0;i<127;i++) colorArray[i]=new Color(2*i,2*i,255);
  	for (int i=127;i<256;i++) colorArray[i]=new Color(255,255-(i-127),255-(i-127));
    
  }
  
  public void paint(Graphics g) {
	    updatePixels(g);
	  } 

  private void updatePixels(Graphics g) {
		
		int i=0;
		int j=0;
		int map;
		int iangle=0;
		int jangle=0;
		
		// Both grids are indexed [column][row], while state.myarray is read as [row][column].
		double[][] myarray; myarray=new double[width+1][height+1];
		
		int[][] myslit; myslit=new int[width+1][height+1];
		
		// Values are clipped to [min,max]. Row mid and column mid2 carry the black axis lines
		// (myslit value 1), and every beam line starts where they cross.
		double min=-300;
		double max=+300;
		int mid=300;
		int mid2=452;
 
 //Plot the incident beam pic
 if (state.Incident)  {
	 
	 	for(i=0;i<width+1;i=i+1) {
	 		for(j=0;j<height+1;j=j+1) {
	 			
	 			myarray[i][j]=state.myarray[j][i];
	 			
	 	
	 			myslit[i][j]=0;
	 			if (j==mid) {myslit[i][j]=1;} 
	 			
	 			if (i==mid2) {myslit[i][j]=1;} 
	 			
	 			if (myarray[i][j] > max) {myarray[i][j] = max;}  
	 			if (myarray[i][j] < min) {myarray[i][j] = min;}
	 			
	 // plot the line
	 	if(state.theta1>=45.0*Math.PI/180.0)
		{jangle=j-mid;
		 // For theta1 of 45° or more the line is stepped by row, giving one pixel per row: row j
		 // below mid gets column mid2−(j−mid)·cot θ. For example, θ=60° and j=400 give cot≈0.577
		 // and iangle=452−57=395.
		 iangle=mid2-(int)(jangle*Math.cos(state.theta1)/Math.sin(state.theta1));
		 
		 // Near the grid edge the computed column can fall outside 0..width, and this test skips
		 // it.
		 if(iangle>=0&&iangle<=width&j>=mid) myslit[iangle][j]=2;
		}
	
	
		if(state.theta1<45.0*Math.PI/180.0)
		{		iangle=mid2-i;
		 // For theta1 below 45° the line is stepped by column instead: column i left of mid2 gets
		 // row mid+(mid2−i)·tan θ. For example, θ=30° and i=352 give row 300+57=357.
		 jangle=mid+(int)(iangle*Math.sin(state.theta1)/Math.cos(state.theta1));
		 
		 if(jangle>=0&&jangle<=height&i<=mid2) myslit[i][jangle]=2;
		}   
	 			
	 //plot the line end
	 			
	 		}
	 		
	 	 }
	 
	 			
 }
  

 //Plot the transmitted beam pic
 if (state.Total)  {
	 
	 	for(i=0;i<width+1;i=i+1) {
	 		for(j=0;j<height+1;j=j+1) {
	 			
	 			myarray[i][j]=state.myarray[j][i];
	 			myslit[i][j]=0;
	 			if (j==mid) {myslit[i][j]=1;} 
	 			
	 			if (i==mid2) {myslit[i][j]=1;} 
	 			
	 
	 			if (myarray[i][j] > max) {myarray[i][j] = max;}  
	 			if (myarray[i][j] < min) {myarray[i][j] = min;}
	 			
	 // plot the incident line
	 			
	 	if(state.theta1>=45.0*Math.PI/180.0)
		{jangle=j-mid;
		 iangle=mid2-(int)(jangle*Math.cos(state.theta1)/Math.sin(state.theta1));
		 
		 if(iangle>=0&&iangle<=width&j>=mid) myslit[iangle][j]=2;
		}
	
	
		if(state.theta1<45.0*Math.PI/180.0)
		{		iangle=mid2-i;
		 jangle=mid+(int)(iangle*Math.sin(state.theta1)/Math.cos(state.theta1));
		 
		 if(jangle>=0&&jangle<=height&i<=mid2) myslit[i][jangle]=2;
		}   
	 			
	 //plot the line end
	 	//outgoing line		
	 	if(state.theta1>=45.0*Math.PI/180.0)
		{jangle=mid-j;
		 // The mirror is obtained by measuring j upward from mid (mid−j) and keeping only rows at
		 // or above mid.
		 iangle=mid2-(int)(jangle*Math.cos(state.theta1)/Math.sin(state.theta1));
		 
		 if(iangle>=0&&iangle<=width&j<=mid) myslit[iangle][j]=2;
		}
	
	
		if(state.theta1<45.0*Math.PI/180.0)
		{		iangle=mid2-i;
		 jangle=mid-(int)(iangle*Math.sin(state.theta1)/Math.cos(state.theta1));
		 
		 if(jangle>=0&&jangle<=height&i<=mid2) myslit[i][jangle]=2;
		}   
	 			
	 //plot the line end
			
	 		}
	 		
	 	 }
	 
	 			
 }
 
  

//Plot the reflected beam pic
 if (state.Reflected)  {
	 
	 	// Only the line above row mid is drawn, the same as the outgoing line of the transmitted
	 	// view.
	 	for(i=0;i<width+1;i=i+1) {
	 		for(j=0;j<height+1;j=j+1) {
	 			
	 			myarray[i][j]=state.myarray[j][i];
	 			myslit[i][j]=0;
	 			if (j==mid) {myslit[i][j]=1;} 
	 			
	 			if (i==mid2) {myslit[i][j]=1;} 
	 			
	 
	 			if (myarray[i][j] > max) {myarray[i][j] = max;}  
	 			if (myarray[i][j] < min) {myarray[i][j] = min;}
	 			
	 // plot the line
	 	if(state.theta1>=45.0*Math.PI/180.0)
		{jangle=mid-j;
		 iangle=mid2-(int)(jangle*Math.cos(state.theta1)/Math.sin(state.theta1));
		 
		 if(iangle>=0&&iangle<=width&j<=mid) myslit[iangle][j]=2;
		}
	
	
		if(state.theta1<45.0*Math.PI/180.0)
		{		iangle=mid2-i;
		 jangle=mid-(int)(iangle*Math.sin(state.theta1)/Math.cos(state.theta1));
		 
		 if(jangle>=0&&jangle<=height&i<=mid2) myslit[i][jangle]=2;
		}   
	 			
	 //plot the line end
	 				
	 		}
	 		
	 	 }
	 
	 			
 }
//plot slit
for (i=0;i<width+1;i++) {
	for (j=0;j<height+1;j++) {
		// These two full-width black rows are written after the beam blocks, so they overwrite any
		// line pixels on them.
		if(j==587) myslit[i][j]=1;
		if(j==12) myslit[i][j]=1;
		
	}	
}



//convert to RGB
 for (i=0; i<width+1 && i<new_width; i++) { 
    	for (j=0; j<height+1; j++) {
    		if (myslit[i][j]==0) {
    			// MaestroA.mapper scales the clipped value against max and min to an index into
    			// colorArray.
    			map=(int) MaestroA.mapper(myarray[i][j],255.0,0,max,min);
    			rgbPixels[j*new_width+i]=colorArray[map].getRGB();
    		} else if (myslit[i][j]==1) {
    			
    		    rgbPixels[j*new_width+i]=new Color(0,0,0).getRGB();  //slit plot in black(R,G,B) 			
    		} 
            else if (myslit[i][j]==2) {
        		rgbPixels[j*new_width+i]=new Color(0,255,0).getRGB(); 
    		}  //incident light plot in green(R,G,B)  

    	}
    } 
 
 // Only height rows are passed, so the last grid row is not shown.
 mis=new MemoryImageSource(new_width,height,rgbPixels,0,new_width);
 
  mis.setAnimated(true);
  mis.setFullBufferUpdates(false);
  
  im=createImage(mis);
  g.drawImage(im,LeftImageIndent,(getSize().height-height)/2,this);
  } 	

/**
 * Redraws the current image without rebuilding it.
 */
private void drawImage(Graphics g) {
    g.drawImage(im,LeftImageIndent,(getSize().height-height)/2,this);
}

private void drawPalette(Graphics g) {
	int i=0, j=0;
	int ii;
    int map;
    
		for(ii=0; ii<256; ii++) colorArray2[ii]=new Color(0,0,255); 
		for(ii=256; ii<512; ii++) colorArray2[ii]=new Color((ii-256),(ii-256),255);
		for(ii=512; ii<768; ii++) colorArray2[ii]=new Color(255,255-(ii-512),255-(ii-512));
		for(ii=768; ii<1024; ii++) colorArray2[ii]=new Color(255,0,0);
		for(i=0;i<palette_width; i++){
		    for(j=0; j<palette_height; j++){
		    	map=(palette_height-1-j)*1023/(palette_height-1);
		    	if (map < 0) map=0;
		        if (map >1023) map=1023;
		        rgb_palette_Pixels[j*palette_width+i]=colorArray2[map].getRGB();	    	}
		}
	
}
  
  
    public  void setWidth(double ratio) {
    	// Truncates width/ratio; a ratio of 2 gives 301 columns, and the buffer becomes
    	// 301×(height+1).
    	new_width=(int) (width/ratio);
    	rgbPixels=new int[new_width*(height+1)];
    }
  @Override
  public void update(Graphics g) {
	 
    // updatePixels already builds and draws a new image; newPixels then re-sends the pixel region
    // and drawImage draws it again. Overriding update also skips the default background clear.
    updatePixels(g);
    mis.newPixels(0,0,new_width,height);
    drawImage(g);
  }

  
}
