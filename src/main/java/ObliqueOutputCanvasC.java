/*
 * Draws the Output panel as a canvas showing the incident, reflected and transmitted field
 * expressions for a plane wave striking a boundary at an oblique angle, with every number read
 * from the shared Oblique_State at draw time. paint redraws everything into an off-screen image
 * through drawGraph and then copies that image to the screen, and update is routed straight to
 * paint. drawGraph makes three nested choices: parallel (TM) or perpendicular (TE) polarization, a
 * cross or a dot icon (IsVectorIn), and whether theta1 is below totalR_angle, which picks
 * real-valued or complex-valued reflected fields. Nothing is cached between paints, so a change to
 * the state shows only after the canvas is repainted.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

//----- CLASS - Output Canvas -----
class  ObliqueOutputCanvasC extends Canvas   {
		
	/**
	 * Font sizes here match the integers fonto (11) and fonto2 (12) that drawGraph passes to the
	 * MaestroG text helpers, so changing one without the other makes set fonts and passed sizes
	 * disagree.
	 */
	private static final Font normalfont = new Font("SansSerif", Font.PLAIN, 11);
	private static final Font normalfont2 = new Font("SansSerif", Font.PLAIN, 12);
	private static final Font subfont = new Font("SansSerif", Font.PLAIN, 10);
	private static final Font titlefont = new Font("SansSerif", Font.BOLD, 16);
	private static final Font symbfont = new Font("Serif", Font.PLAIN, 13);
	/**
	 * Shared with the rest of the program and only read here: polarization, icon direction, theta1
	 * in radians, totalR_angle in degrees, wave_impedance1 and both reflection coefficients.
	 */
	Oblique_State state;

	/**
	 * Off-screen image sized to the canvas; buf is its Graphics and stays valid only as long as
	 * this im is kept.
	 */
	private Image im;
	private Graphics buf;
	
	/**
	 * Only stores the state reference; nothing is drawn until AWT calls paint.
	 */
	public ObliqueOutputCanvasC(Oblique_State state) {
		this.state=state;
	}
	
	/**
	 * The whole output is redrawn into the off-screen buffer and then copied in one drawImage, so
	 * the screen never shows a half-drawn frame. The buffer is created at the first paint and again
	 * when the canvas size changes, and is reused on every other paint.
	 */
	public void paint(Graphics g) {
		if (im == null || im.getWidth(null) != getSize().width || im.getHeight(null) != getSize().height) {
			// Construct an off-screen image for double-buffering
			im = createImage(getSize().width, getSize().height);
			// buf must be taken from the new image, otherwise drawGraph would keep drawing into
			// the old, wrongly sized buffer.
			buf = im.getGraphics();
			drawGraph(buf);
		} else {
			drawGraph(buf);
		}
		// The image is fully drawn before this call, so no ImageObserver is needed.
		g.drawImage(im, 0, 0, null);
	}
	
	/**
	 * Component.update normally clears the background before calling paint; skipping that avoids a
	 * flash, since the buffered image already covers the whole canvas.
	 */
	public void update(Graphics g)  {
		paint(g);
	}

	/**
	 * Lays out rows from top to bottom, with y as the running text baseline that each row
	 * advances, so reordering rows means moving their y increments with them.
	 */
	public void drawGraph(Graphics g) {
		int y, dy, dyy, x, x3, x4, fonto, fonto2, prec1;
		
		// ----- Initialization of values -----
		prec1=6;
		// x and x3 are left margins, x4 puts the heading to the right of the icon, and y=25 sits
		// just below the title baseline at 20.
		x=5; x3=10;	x4=35; y=25;
		
		// ----- Erase the canvas -----
		g.clearRect(0, 0, getSize().width, getSize().height);
		fonto = 11; fonto2 = 12;

		Graphics2D g2d = (Graphics2D) g;
		// Antialiasing is set on the buffer here and set again right after each polarization icon
		// is drawn.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// ----- Draw the Title of the program -----
		g.setFont(titlefont);
		g.setColor( Color.blue.darker() );
		g.drawString("Output", 20, 20);
		
		// ----- Draw the Results of the experiment -----
		g.setFont(normalfont2);
		// dyy (18) is the spacing between rows; each new wave section adds another 5.
		dy = 14; dyy=dy+4;
		
		double radiusH, xpos, ypos2, xpos2, ypos;
		radiusH = 6.0;
		// Icon centre: xpos = 5+10 = 15 and ypos = 25+14 = 39, then y becomes 25+14+5 = 44 as the
		// heading baseline, so the heading at x4=35 clears the icon of radius 6.
		xpos = x + 10;
		ypos2 = y + dy;
		xpos2 = x + 10;
		ypos = y +  dy;
		y = y + dy + 5;
		
		if ( state.isPolarizationParallel )  {
			
			// ----- Parallel Polarization ( TM ) -----
			g.setColor( Color.blue );
			g.drawString("Parallel Polarization ( TM )", x4, y);
			y = y + dyy;
			g.setFont(normalfont);
			
			// ----- Rounded reflection and transmission values -----
			double R1, R2, T1, RE1, RE2;
			double R1_neg, R2_neg, T1_neg;
			Complex R3, RE3;
			Complex R3_neg;

			// For TM the reflected H values come from Reflection_CoefH and the complex E values
			// beyond the limit angle come from Reflection_Coef (RE3); the TE branch uses them the
			// other way round. The _neg values are the same parts with their signs flipped.
			R1 = MaestroA.rounder( Complex.Real(state.Reflection_CoefH) , 6 );
			R2 = MaestroA.rounder( Complex.Imaginary(state.Reflection_CoefH) , 6 );
			R3 = new Complex(R1 , R2 );
			R1_neg = MaestroA.rounder( -1.0 * Complex.Real(state.Reflection_CoefH) , 6 );
			R2_neg = MaestroA.rounder( -1.0 * Complex.Imaginary(state.Reflection_CoefH) , 6 );
			R3_neg = new Complex(R1_neg , R2_neg );

			// Both transmitted values stay 0.0 here, so every transmitted row prints 0.0.
			T1=0.0;
			T1_neg=0.0;
			
			RE1 = MaestroA.rounder( Complex.Real(state.Reflection_Coef) , 6 );
			RE2 = MaestroA.rounder( Complex.Imaginary(state.Reflection_Coef) , 6 );
			RE3 = new Complex(RE1 , RE2 );

			// The cross icon flips the sign of the incident H (H_y = -H0), so the signs of every E
			// term below are opposite to those in the dot branch.
			if ( state.IsVectorIn )  {
			
				// Draw the Polarization icon:

				// H field pointing into the page (cross)
				MaestroG.fillCircleThick(g, xpos2, ypos2, radiusH , 2, Color.white);
				// The two diagonals run radiusH/2 = 3 px from the centre in each direction,
				// forming an X inside the circle.
				MaestroG.drawLineThick(g, xpos2 - radiusH / 2.0, ypos2 - radiusH / 2.0, xpos2 + radiusH / 2.0, ypos2 + radiusH / 2.0, 1, Color.blue);
				MaestroG.drawLineThick(g, xpos2 + radiusH / 2.0, ypos2 - radiusH / 2.0, xpos2 - radiusH / 2.0, ypos2 + radiusH / 2.0, 1, Color.blue);
				MaestroG.drawCircleThick(g, xpos2, ypos2, radiusH , 2, Color.blue);	
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

				g.setColor(Color.black);
				MaestroG.subsubsub("Incident Wave", "", "", "", "", "", "", g, fonto2, x3, y);
				y = y + dyy;
				g.setColor(Color.blue);
				MaestroG.subsubsubUn3("", "H", "y", " = - H", "0", " y", "^", "  [ A /m ]", g, fonto, x3, y);
				y = y + dyy;

				g.setColor(Color.magenta.darker());
				// Incident E_x = -Re(eta1)·cos(theta1)·H0; for example Re(eta1)=377 and theta1=0
				// give -377 H0, and E_z is 0 because sin 0 = 0.
				MaestroG.subsubsubUn3("", "E", "x", " = " + MaestroA.rounder( -1.0 * Complex.Real(state.wave_impedance1)*Math.cos(state.theta1) , prec1) + " H", "0", " x", "^", "  [ V/m ]", g, fonto, x3, y);
				y=y+dyy;
				MaestroG.subsubsubUn3("", "E", "z", " = " + MaestroA.rounder( Complex.Real(state.wave_impedance1)*Math.sin(state.theta1) , prec1) + " H", "0", " z", "^", "  [ V/m ]", g, fonto, x3, y);

				y = y + dyy + 5;
				g.setColor(Color.black);
				MaestroG.subsubsub( "Reflected Wave", "", "", "", "", "", "", g, fonto2, x3, y);
				y = y + dyy;
				g.setColor(Color.blue);
				// totalR_angle is in degrees and is converted for the comparison; for example 45
				// becomes 0.785398 rad, so theta1 = 0.5 takes the real-only form and 0.8 takes the
				// complex form printed through R3_neg.
				if (state.theta1< (state.totalR_angle * Math.PI/180.0))
					MaestroG.subsubsubUn3("", "H", "y", " = " + MaestroA.rounder( R1_neg , prec1) + " H", "0", " y", "^", "  [ A /m ]", g, fonto, x3, y);
				else
					MaestroG.subsubsubUn3("", "H", "y", " = ( " + R3_neg + " ) H", "0", " y", "^", "  [ A /m ]", g, fonto, x3, y);
				
				y = y + dyy;
				g.setColor(Color.magenta.darker());
				if (state.theta1< (state.totalR_angle * Math.PI/180.0))  {
					// The real-only case uses just R1, the rounded real part, and the imaginary
					// part R2 is not shown.
					MaestroG.subsubsubUn3("", "E", "x", " = " + MaestroA.rounder( Complex.Real(state.wave_impedance1)* Math.cos(state.theta1) * MaestroA.rounder(R1 , 6 ) , prec1) + " H", "0", " x", "^", "  [ V/m ]", g, fonto, x3, y);
					y=y+dyy;
					MaestroG.subsubsubUn3("", "E", "z", " = " + MaestroA.rounder( Complex.Real(state.wave_impedance1)* Math.sin(state.theta1) * MaestroA.rounder(R1 , 6 ) , prec1) + " H", "0", " z", "^", "  [ V/m ]", g, fonto, x3, y);
				} else  {
					// if the angle of incidence goes beyond the critical angle
					Complex Ctempz = Complex.Multiply( Complex.Multiply( Math.cos(state.theta1) , RE3 ) , state.wave_impedance1);
					Complex Ctempx = Complex.Multiply( Complex.Multiply( Math.sin(state.theta1) , RE3 ) , state.wave_impedance1);
					String tmpz, tmpx;
					// The value printed is the negation of Ctempz, so the sign of the imaginary
					// term is flipped along with the real part; for example 100+j50 prints as
					// "-100.0 - j 50.0", assuming rounder keeps those values.
					if ( Ctempz.Imaginary() >= 0.0 )
						tmpz = String.valueOf( MaestroA.rounder( -1.0 * Ctempz.Real() , prec1) ) + " - j " + String.valueOf( MaestroA.rounder( Math.abs(Ctempz.Imaginary()) , prec1) );
					else
						tmpz = String.valueOf( MaestroA.rounder( -1.0 * Ctempz.Real() , prec1) ) + " + j " + String.valueOf( MaestroA.rounder( Math.abs(Ctempz.Imaginary()) , prec1) );
					MaestroG.subsubsubUn3("", "E", "x", " = ( " + tmpz + " ) H", "0", " x", "^", "  [ V/m ]", g, fonto, x3, y);
					y=y+dyy;
					if ( Ctempx.Imaginary() >= 0.0 )
						tmpx = String.valueOf( MaestroA.rounder( -1.0 * Ctempx.Real() , prec1) ) + " - j " + String.valueOf( MaestroA.rounder( Math.abs(Ctempx.Imaginary()) , prec1) );
					else
						tmpx = String.valueOf( MaestroA.rounder( -1.0 * Ctempx.Real() , prec1) ) + " + j " + String.valueOf( MaestroA.rounder( Math.abs(Ctempx.Imaginary()) , prec1) );
					MaestroG.subsubsubUn3("", "E", "z", " = ( " + tmpx + " ) H", "0", " z", "^", "  [ V/m ]", g, fonto, x3, y);
				}

				y = y + dyy + 5;
				g.setColor(Color.black);
				MaestroG.subsubsub( "Transmitted Wave", "", "", "", "", "", "", g, fonto2, x3, y);
				y = y + dyy;
				g.setColor(Color.blue);
				
				// Transmitted rows pass an empty subscript, so no H0 factor follows the 0.0.
				MaestroG.subsubsubUn3("", "H", "y", " = " + T1_neg , "", " y", "^", "  [ A /m ]", g, fonto, x3, y);
				y=y+dyy;
				g.setColor(Color.magenta.darker());
				MaestroG.subsubsubUn3("", "E", "x", " = " + T1 , "", " x", "^", "  [ V/m ]", g, fonto, x3, y);
				y=y+dyy;
				MaestroG.subsubsubUn3("", "E", "z", " = " + T1 , "", " z", "^", "  [ V/m ]", g, fonto, x3, y);
			
			} else  {
				
				// Draw the Polarization icon:

				// H field pointing out of the page (dot)
				MaestroG.fillCircleThick(g, xpos, ypos, radiusH , 2, Color.white);
				// A circle of radius 1 inside the outer ring forms the dot of the out-of-page
				// symbol.
				MaestroG.drawCircleThick(g, xpos, ypos, 1 , 2, Color.blue);	
				MaestroG.drawCircleThick(g, xpos, ypos, radiusH , 2, Color.blue);	
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

				g.setColor(Color.black);
				MaestroG.subsubsub("Incident Wave", "", "", "", "", "", "", g, fonto2, x3, y);
				y = y + dyy;
				g.setColor(Color.blue);
				// With H_y = +H0 the incident E_x is positive and E_z negative, the reverse of the
				// cross case.
				MaestroG.subsubsubUn3("", "H", "y", " = H", "0", " y", "^", "  [ A /m ]", g, fonto, x3, y);
				y = y + dyy;
				g.setColor(Color.magenta.darker());
				MaestroG.subsubsubUn3("", "E", "x", " = " + MaestroA.rounder( Complex.Real(state.wave_impedance1)*Math.cos(state.theta1) , prec1) + " H", "0", " x", "^", "  [ V/m ]", g, fonto, x3, y);
				y=y+dyy;
				MaestroG.subsubsubUn3("", "E", "z", " = " + MaestroA.rounder( -1.0 * Complex.Real(state.wave_impedance1)*Math.sin(state.theta1) , prec1) + " H", "0", " z", "^", "  [ V/m ]", g, fonto, x3, y);

				y = y + dyy + 5;
				g.setColor(Color.black);
				MaestroG.subsubsub( "Reflected Wave", "", "", "", "", "", "", g, fonto2, x3, y);
				y = y + dyy;
				g.setColor(Color.blue);
				// The dot case prints R1 and R3 without negation, matching the positive incident
				// H.
				if (state.theta1< (state.totalR_angle * Math.PI/180.0))
					MaestroG.subsubsubUn3("", "H", "y", " = " + MaestroA.rounder( R1 , prec1) + " H", "0", " y", "^", "  [ A /m ]", g, fonto, x3, y);
				else
					MaestroG.subsubsubUn3("", "H", "y", " = ( " + R3 + " ) H", "0", " y", "^", "  [ A /m ]", g, fonto, x3, y);
				
				y = y + dyy;
				g.setColor(Color.magenta.darker());
				if (state.theta1< (state.totalR_angle * Math.PI/180.0))  {
					MaestroG.subsubsubUn3("", "E", "x", " = " + MaestroA.rounder( -1.0 * Complex.Real(state.wave_impedance1)* Math.cos(state.theta1) * MaestroA.rounder(R1 , 6 ) , prec1) + " H", "0", " x", "^", "  [ V/m ]", g, fonto, x3, y);
					y=y+dyy;
					MaestroG.subsubsubUn3("", "E", "z", " = " + MaestroA.rounder( -1.0 * Complex.Real(state.wave_impedance1)* Math.sin(state.theta1) * MaestroA.rounder(R1 , 6 ) , prec1)  + " H", "0", " z", "^", "  [ V/m ]", g, fonto, x3, y);
				} else  {
					// if the angle of incidence goes beyond the critical angle
					Complex Ctempz = Complex.Multiply( Complex.Multiply( Math.cos(state.theta1) , RE3 ) , state.wave_impedance1);
					Complex Ctempx = Complex.Multiply( Complex.Multiply( Math.sin(state.theta1) , RE3 ) , state.wave_impedance1);
					String tmpz, tmpx;
					// Unlike the cross branch, Ctempz is printed as is: 100+j50 shows as "100.0 +
					// j 50.0", and the sign of the j term follows the sign of the imaginary part.
					if ( Ctempz.Imaginary() >= 0.0 )
						tmpz = String.valueOf( MaestroA.rounder( Ctempz.Real() , prec1) ) + " + j " + String.valueOf( MaestroA.rounder( Math.abs(Ctempz.Imaginary()) , prec1) );
					else
						tmpz = String.valueOf( MaestroA.rounder( Ctempz.Real() , prec1) ) + " - j " + String.valueOf( MaestroA.rounder( Math.abs(Ctempz.Imaginary()) , prec1) );
					MaestroG.subsubsubUn3("", "E", "x", " = ( " + tmpz + " ) H", "0", " x", "^", "  [ V/m ]", g, fonto, x3, y);
					y=y+dyy;
					if ( Ctempx.Imaginary() >= 0.0 )
						tmpx = String.valueOf( MaestroA.rounder( Ctempx.Real() , prec1) ) + " + j " + String.valueOf( MaestroA.rounder( Math.abs(Ctempx.Imaginary()) , prec1) );
					else
						tmpx = String.valueOf( MaestroA.rounder( Ctempx.Real() , prec1) ) + " - j " + String.valueOf( MaestroA.rounder( Math.abs(Ctempx.Imaginary()) , prec1) );
					MaestroG.subsubsubUn3("", "E", "z", " = ( " + tmpx + " ) H", "0", " z", "^", "  [ V/m ]", g, fonto, x3, y);
				}

				y = y + dyy + 5;
				g.setColor(Color.black);
				MaestroG.subsubsub( "Transmitted Wave", "", "", "", "", "", "", g, fonto2, x3, y);
				y = y + dyy;
				g.setColor(Color.blue);
				MaestroG.subsubsubUn3("", "H", "y", " = " + T1 , "", " y", "^", "  [ A /m ]", g, fonto, x3, y);
				y=y+dyy;
				g.setColor(Color.magenta.darker());
				MaestroG.subsubsubUn3("", "E", "x", " = " + T1 , "", " x", "^", "  [ V/m ]", g, fonto, x3, y);
				y=y+dyy;
				MaestroG.subsubsubUn3("", "E", "z", " = " + T1 , "", " z", "^", "  [ V/m ]", g, fonto, x3, y);
			}
			
		} else  {
			// ----- Perpendicular Polarization ( TE ) -----
			g.setColor( Color.magenta.darker() );
			// Perpendicular case: E is the field along y, and H has x and z parts.
			g.drawString("Perpendicular Polarization ( TE )", x4, y);
			y = y + dyy;
			g.setFont(normalfont);
			
			// ----- Rounded reflection and transmission values -----
			double R1, R2, T1, RE1, RE2;
			double R1_neg, R2_neg, T1_neg;
			Complex R3, RE3;
			Complex R3_neg;

			// prec1 is 6, the same precision as the literal 6 used in the TM branch.
			R1 = MaestroA.rounder( Complex.Real(state.Reflection_Coef) , prec1 );
			R2 = MaestroA.rounder( Complex.Imaginary(state.Reflection_Coef) , prec1 );
			R3 = new Complex(R1 , R2 );
			R1_neg = MaestroA.rounder( -1.0 * Complex.Real(state.Reflection_Coef) , prec1 );
			R2_neg = MaestroA.rounder( -1.0 * Complex.Imaginary(state.Reflection_Coef) , prec1 );
			R3_neg = new Complex(R1_neg , R2_neg );

			T1=0.0;
			T1_neg=0.0;

			RE1 = MaestroA.rounder( Complex.Real(state.Reflection_CoefH) , prec1 );
			RE2 = MaestroA.rounder( Complex.Imaginary(state.Reflection_CoefH) , prec1 );
			// RE3 uses Reflection_CoefH here, the swap of the TM branch.
			RE3 = new Complex(RE1 , RE2 );

			// Draw the Polarization icon:
			if ( state.IsVectorIn )  {

				// E field pointing into the page (cross)
				MaestroG.fillCircleThick(g, xpos2, ypos2, radiusH , 2, Color.white);
				MaestroG.drawLineThick(g, xpos2 - radiusH / 2.0, ypos2 - radiusH / 2.0, xpos2 + radiusH / 2.0, ypos2 + radiusH / 2.0, 1, Color.magenta.darker());
				MaestroG.drawLineThick(g, xpos2 + radiusH / 2.0, ypos2 - radiusH / 2.0, xpos2 - radiusH / 2.0, ypos2 + radiusH / 2.0, 1, Color.magenta.darker());
				MaestroG.drawCircleThick(g, xpos2, ypos2, radiusH , 2, Color.magenta.darker());
			
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g.setColor(Color.black);
				g.setColor(Color.black);
				MaestroG.subsubsub("Incident Wave", "", "", "", "", "", "", g, fonto2, x3, y);
				y = y + dyy;
				g.setColor(Color.magenta.darker());
				MaestroG.subsubsubUn3("", "E", "y", " = - E", "0", " y", "^", "  [ V/m ]", g, fonto, x3, y);
				y = y + dyy;
			
				g.setColor(Color.blue);
				// Operator precedence makes this cos(theta1)/Re(eta1), not 1/(Re·cos); with
				// Re(eta1)=377 and theta1=0 the coefficient is about 0.0026525 before rounding.
				MaestroG.subsubsubUn3("", "H", "x", " = " + MaestroA.rounder( 1.0 / Complex.Real(state.wave_impedance1)*Math.cos(state.theta1) , prec1) + " E", "0", " x", "^", "  [ A /m ]", g, fonto, x3, y);
				y=y+dyy;
				MaestroG.subsubsubUn3("", "H", "z", " = " + MaestroA.rounder( -1.0 / Complex.Real(state.wave_impedance1)*Math.sin(state.theta1) , prec1) + " E", "0", " z", "^", "  [ A /m ]", g, fonto, x3, y);
				y = y + dyy + 5;
				g.setColor(Color.black);
				MaestroG.subsubsub( "Reflected Wave", "", "", "", "", "", "", g, fonto2, x3, y);
				y = y + dyy;
				g.setColor(Color.magenta.darker());
			
				// Same degree-to-radian threshold as in TM, deciding between real-only R1_neg and
				// the complex R3_neg.
				if (state.theta1< (state.totalR_angle * Math.PI/180.0))
					MaestroG.subsubsubUn3("", "E", "y", " = " + R1_neg + " E", "0", " y", "^", "  [ V/m ]", g, fonto, x3, y);
				else
					MaestroG.subsubsubUn3("", "E", "y", " = ( " + R3_neg + " ) E", "0", " y", "^", "  [ V/m ]", g, fonto, x3, y);
				
				y = y + dyy;
				g.setColor(Color.blue);
				
				if (state.theta1< (state.totalR_angle * Math.PI/180.0))  {
					// Reflected H follows the reflected E, scaled by cos/Re(eta1) and
					// sin/Re(eta1), with both signs negative in the cross case.
					MaestroG.subsubsubUn3("", "H", "x", " = " + MaestroA.rounder( -1.0 / Complex.Real(state.wave_impedance1)* Math.cos(state.theta1) * MaestroA.rounder(R1 , 6 ) , prec1) + " E", "0", " x", "^", "  [ A /m ]", g, fonto, x3, y);
					y=y+dyy;
					MaestroG.subsubsubUn3("", "H", "z", " = " + MaestroA.rounder( -1.0 / Complex.Real(state.wave_impedance1)* Math.sin(state.theta1) * MaestroA.rounder(R1 , 6 ) , prec1) + " E", "0", " z", "^", "  [ A /m ]", g, fonto, x3, y);
				} else  {
					// if the angle of incidence goes beyond the critical angle
					Complex Ctempz = Complex.Divide( Complex.Multiply( Math.cos(state.theta1) , RE3 ) , state.wave_impedance1);
					Complex Ctempx = Complex.Divide( Complex.Multiply( Math.sin(state.theta1) , RE3 ) , state.wave_impedance1);
					String tmpz, tmpx;
					// No negation in the TE cross case; the j sign follows the imaginary part
					// directly.
					if ( Ctempz.Imaginary() >= 0.0 )
						tmpz = String.valueOf( MaestroA.rounder( Ctempz.Real() , prec1) ) + " + j " + String.valueOf( MaestroA.rounder( Math.abs(Ctempz.Imaginary()) , prec1) );
					else
						tmpz = String.valueOf( MaestroA.rounder( Ctempz.Real() , prec1) ) + " - j " + String.valueOf( MaestroA.rounder( Math.abs(Ctempz.Imaginary()) , prec1) );
					MaestroG.subsubsubUn3("", "H", "x", " = ( " + tmpz + " ) E", "0", " x", "^", "  [ A /m ]", g, fonto, x3, y);
					y=y+dyy;
					if ( Ctempx.Imaginary() >= 0.0 )
						tmpx = String.valueOf( MaestroA.rounder( Ctempx.Real() , prec1) ) + " + j " + String.valueOf( MaestroA.rounder( Math.abs(Ctempx.Imaginary()) , prec1) );
					else
						tmpx = String.valueOf( MaestroA.rounder( Ctempx.Real() , prec1) ) + " - j " + String.valueOf( MaestroA.rounder( Math.abs(Ctempx.Imaginary()) , prec1) );
					MaestroG.subsubsubUn3("", "H", "z", " = ( " + tmpx + " ) E", "0", " z", "^", "  [ A /m ]", g, fonto, x3, y);
				}
				
				y = y + dyy + 5;
				g.setColor(Color.black);
				MaestroG.subsubsub("Transmitted Wave", "", "", "", "", "", "", g, fonto2, x3, y);
				y = y + dyy;
				g.setColor(Color.magenta.darker());
				// The transmitted E_y row uses T1_neg, which is also 0.0.
				MaestroG.subsubsubUn3("", "E", "y", " = " + T1_neg , "", " y", "^", "  [ V/m ]", g, fonto, x3, y);
				y=y+dyy;
				g.setColor(Color.blue);
				MaestroG.subsubsubUn3("", "H", "x", " = " + T1 , "", " x", "^", "  [ A /m ]", g, fonto, x3, y);
				y=y+dyy;
				MaestroG.subsubsubUn3("", "H", "z", " = " + T1 , "", " z", "^", "  [ A /m ]", g, fonto, x3, y);
			
			} else  {
			
				// E field pointing out of the page (dot)
				MaestroG.fillCircleThick(g, xpos, ypos, radiusH , 2, Color.white);
				// Same dot icon as in TM, drawn in the E colour instead of blue.
				MaestroG.drawCircleThick(g, xpos, ypos, 1 , 2, Color.magenta.darker());	
				MaestroG.drawCircleThick(g, xpos, ypos, radiusH , 2, Color.magenta.darker());	
				g.setColor( Color.magenta.darker() );

				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g.setColor(Color.black);
				MaestroG.subsubsub("Incident Wave", "", "", "", "", "", "", g, fonto2, x3, y);
				y = y + dyy;
				g.setColor(Color.magenta.darker());
				MaestroG.subsubsubUn3("", "E", "y", " = E", "0", " y", "^", "  [ V/m ]", g, fonto, x3, y);
				y = y + dyy;
				g.setColor(Color.blue);
				// With E_y = +E0 the incident H_x is negative and H_z positive, the reverse of the
				// cross case.
				MaestroG.subsubsubUn3("", "H", "x", " = " + MaestroA.rounder( -1.0 / Complex.Real(state.wave_impedance1)*Math.cos(state.theta1) , prec1) + " E", "0", " x", "^", "  [ A /m ]", g, fonto, x3, y);
				y=y+dyy;
				MaestroG.subsubsubUn3("", "H", "z", " = " + MaestroA.rounder( 1.0 / Complex.Real(state.wave_impedance1)*Math.sin(state.theta1) , prec1) + " E", "0", " z", "^", "  [ A /m ]", g, fonto, x3, y);
				y = y + dyy + 5;
				g.setColor(Color.black);
				MaestroG.subsubsub( "Reflected Wave", "", "", "", "", "", "", g, fonto2, x3, y);
				y = y + dyy;
				g.setColor(Color.magenta.darker());
			
				// Positive incident E, so R1 and R3 are printed without negation.
				if (state.theta1< (state.totalR_angle * Math.PI/180.0))
					MaestroG.subsubsubUn3("", "E", "y", " = " + MaestroA.rounder( R1 , prec1) + " E", "0", " y", "^", "  [ V/m ]", g, fonto, x3, y);
				else
					MaestroG.subsubsubUn3("", "E", "y", " = ( " + R3 + " ) E", "0", " y", "^", "  [ V/m ]", g, fonto, x3, y);
				
				y = y + dyy;
				g.setColor(Color.blue);
				
				if (state.theta1< (state.totalR_angle * Math.PI/180.0))  {
					// Both reflected H terms are positive here, the opposite of the cross branch.
					MaestroG.subsubsubUn3("", "H", "x", " = " + MaestroA.rounder( +1.0 / Complex.Real(state.wave_impedance1)* Math.cos(state.theta1) * MaestroA.rounder(R1 , 6 ) , prec1) + " E", "0", " x", "^", "  [ A /m ]", g, fonto, x3, y);
					y=y+dyy;
					MaestroG.subsubsubUn3("", "H", "z", " = " + MaestroA.rounder( +1.0 / Complex.Real(state.wave_impedance1)* Math.sin(state.theta1) * MaestroA.rounder(R1 , 6 ) , prec1) + " E", "0", " z", "^", "  [ A /m ]", g, fonto, x3, y);
				} else  {
					// if the angle of incidence goes beyond the critical angle
					Complex Ctempz = Complex.Divide( Complex.Multiply( Math.cos(state.theta1) , RE3 ) , state.wave_impedance1);
					Complex Ctempx = Complex.Divide( Complex.Multiply( Math.sin(state.theta1) , RE3 ) , state.wave_impedance1);
					String tmpz, tmpx;
					// The TE dot case negates Ctempz, like the TM cross case: an imaginary part of
					// 0 or more prints " - j", so 0.002-j0.001 would show as "-0.002 + j 0.001".
					if ( Ctempz.Imaginary() >= 0.0 )
						tmpz = String.valueOf( MaestroA.rounder( -1.0*Ctempz.Real() , prec1) ) + " - j " + String.valueOf( MaestroA.rounder( Math.abs(Ctempz.Imaginary()) , prec1) );
					else
						tmpz = String.valueOf( MaestroA.rounder( -1.0*Ctempz.Real() , prec1) ) + " + j " + String.valueOf( MaestroA.rounder( Math.abs(Ctempz.Imaginary()) , prec1) );
					MaestroG.subsubsubUn3("", "H", "x", " = ( " + tmpz + " ) E", "0", " x", "^", "  [ A /m ]", g, fonto, x3, y);
					y=y+dyy;
					if ( Ctempx.Imaginary() >= 0.0 )
						tmpx = String.valueOf( MaestroA.rounder( -1.0*Ctempx.Real() , prec1) ) + " - j " + String.valueOf( MaestroA.rounder( Math.abs(Ctempx.Imaginary()) , prec1) );
					else
						tmpx = String.valueOf( MaestroA.rounder( -1.0*Ctempx.Real() , prec1) ) + " + j " + String.valueOf( MaestroA.rounder( Math.abs(Ctempx.Imaginary()) , prec1) );
					MaestroG.subsubsubUn3("", "H", "z", " = ( " + tmpx + " ) E", "0", " z", "^", "  [ A /m ]", g, fonto, x3, y);
				}
				
				y = y + dyy + 5;
				g.setColor(Color.black);
				MaestroG.subsubsub("Transmitted Wave", "", "", "", "", "", "", g, fonto2, x3, y);
				y = y + dyy;
				g.setColor(Color.magenta.darker());
				// As in every other branch, the transmitted rows print the zero T1.
				MaestroG.subsubsubUn3("", "E", "y", " = " + T1 , "", " y", "^", "  [ V/m ]", g, fonto, x3, y);
				y=y+dyy;
				g.setColor(Color.blue);
				MaestroG.subsubsubUn3("", "H", "x", " = " + T1 , "", " x", "^", "  [ A /m ]", g, fonto, x3, y);
				y=y+dyy;
				MaestroG.subsubsubUn3("", "H", "z", " = " + T1 , "", " z", "^", "  [ A /m ]", g, fonto, x3, y);
			}		
		}	
	}
}
