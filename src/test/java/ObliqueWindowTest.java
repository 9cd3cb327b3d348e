/*
 * Drives an Oblique window through its controls with synthetic AWT events and checks the shared
 * state object, canvas flags and rendered pixels. Each test gets a fresh visible window from open,
 * and close stops the clock and disposes it. The helpers set a control's value and then dispatch
 * the matching event, because AWT's programmatic setters fire no listeners. Images are drawn
 * either directly through drawGraph or drawCanvas, or through paint on the event thread. They are
 * then compared pixel by pixel or counted by colour inside a rectangle.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The user's jobs through the window as main builds it; events are dispatched to the controls as
 * AWT does. Run under a display (xvfb-run on a machine without one).
 */
class ObliqueWindowTest {

    /**
     * Recreated before every test, so no control setting or animation carries over from one test
     * to the next.
     */
    private Oblique window;

    @BeforeEach
    void open() {
        window=new Oblique();
        window.setVisible(true);
    }

    @AfterEach
    void close() {
        // Raises the clock's stop flag before disposing; startAndStopTheAnimation shows this flag
        // freezes the phase and the tick count.
        window.clock.IsStop=true;
        window.dispose();
    }

    private static void slide(Scrollbar s, int value) {
        s.setValue(value);
        // Scrollbar.setValue fires no AdjustmentEvent, so the listeners only run because of this
        // dispatch; TRACK with the new value mirrors a drag of the thumb.
        s.dispatchEvent(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
    }

    private static void check(Checkbox c) {
        c.setState(true);
        // setState alone fires no ItemEvent; the SELECTED event is what makes the window react to
        // the checkbox.
        c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c, ItemEvent.SELECTED));
    }

    private static void press(Button b) {
        // The button's label serves as the action command, as AWT uses by default.
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    private static void choose(Choice choice, int index) {
        choice.select(index);
        // Choice.select fires nothing, so the item at that index is sent as the selected item.
        choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, choice.getItem(index), ItemEvent.SELECTED));
    }

    private static BufferedImage image(Component c) {
        // A TYPE_INT_RGB image starts with every pixel at zero, that is black, which
        // buffersFollowTheCanvasSize relies on.
        return new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    }

    // The canvases clear to the Graphics' background, black on an image unless set.
    private static Graphics2D on(BufferedImage img) {
        Graphics2D g=img.createGraphics();
        g.setBackground(Color.white);
        return g;
    }

    private BufferedImage outputA() {
        BufferedImage img=image(window.outputA);
        // Draws straight onto the image on the test thread, without going through paint.
        window.outputA.drawGraph(on(img));
        return img;
    }

    // On the event thread, as AWT paints; from the test thread a paint could race the window's own.
    private static BufferedImage painted(Component c) {
        BufferedImage img=image(c);
        // invokeAndWait blocks until the paint finishes, and any failure it reports is rethrown as
        // a test failure.
        try { EventQueue.invokeAndWait(() -> c.paint(on(img))); }
        catch (Exception e) { throw new AssertionError(e); }
        return img;
    }

    private static boolean same(BufferedImage a, BufferedImage b) {
        // Walks only a's dimensions, so both images must be at least as large as a, which holds
        // for two images of one component.
        for (int x=0; x<a.getWidth(); x++)
            for (int y=0; y<a.getHeight(); y++)
                if (a.getRGB(x, y)!=b.getRGB(x, y)) return false;
        return true;
    }

    private static int pixels(BufferedImage img, Color color, int x0, int y0, int w, int h) {
        int n=0;
        for (int x=x0; x<x0+w; x++)
            for (int y=y0; y<y0+h; y++)
                if (img.getRGB(x, y)==color.getRGB()) n++;
        return n;
    }

    @Test
    void angleOfIncidence() {
        ObliqueInputPanel input=window.input;
        BufferedImage before=outputA();
        slide(input.slider, 452);
        slide(input.slider2, 37);
        // The expected value is 45.2037 degrees in radians rounded to six places, so the main
        // slider counts tenths of a degree and slider2 adds ten-thousandths.
        assertEquals(0.788953, window.state.theta1, 0.0);
        assertFalse(same(before, outputA()));
        // b2b moves the main slider up one step, from 45.2037 to 45.3037 degrees; b3a then takes
        // one ten-thousandth off.
        press(input.b2b);
        assertEquals(453, input.slider.getValue());
        assertEquals(MaestroA.rounder(Math.toRadians(45.3037), 6), window.state.theta1, 0.0);
        press(input.b3a);
        assertEquals(MaestroA.rounder(Math.toRadians(45.3036), 6), window.state.theta1, 0.0);
        slide(input.slider, 900);
        assertEquals(Math.PI/2, window.state.theta1, 0.0);
        // At 900, or 90 degrees, theta1 is exactly pi/2 and the fine slider is switched off.
        assertFalse(input.slider2.isEnabled());
    }

    @Test
    void updateMedium1() {
        ObliqueInputPanel input=window.input;
        double vacuum=window.state.wavelength1;
        input.text1.setText("4");
        press(input.b1);
        // A relative permittivity of 4 gives a refractive index of 2, which halves the wavelength.
        assertEquals(vacuum/2, window.state.wavelength1, 1e-12);
        input.text1.setText("0.5");
        input.text7.setText("2.0E9");
        press(input.b1);
        // A permittivity below 1 is not taken: the field and the state both read 1.0, while the
        // wavelength keeps its halved value.
        assertEquals("1.0", input.text1.getText());
        assertEquals(1.0, window.state.epsilon_r1, 0.0);
        assertEquals(vacuum/2, window.state.wavelength1, 1e-12);
        // text that is not a number leaves every input as it was
        input.text1.setText("4");
        input.text7.setText("abc");
        press(input.b1);
        assertEquals(1.0, window.state.epsilon_r1, 0.0);
    }

    @Test
    void polarizationSwitchesTheCaption() {
        BufferedImage img=image(window.boundary);
        window.boundary.drawCanvas(on(img));
        // The caption sits in the strip x 280 to 399, y 0 to 49. It is blue for parallel
        // polarization and darker magenta once c2 selects perpendicular.
        assertTrue(pixels(img, Color.blue, 280, 0, 120, 50)>0);
        assertEquals(0, pixels(img, Color.magenta.darker(), 280, 0, 120, 50));
        check(window.input.c2);
        assertFalse(window.state.isPolarizationParallel);
        window.boundary.drawCanvas(on(img));
        assertEquals(0, pixels(img, Color.blue, 280, 0, 120, 50));
        assertTrue(pixels(img, Color.magenta.darker(), 280, 0, 120, 50)>0);
    }

    @Test
    void inAndOut() {
        // By default the field vector points in. c4 sets Field_Out on both the fields and boundary
        // canvases, and c3 clears it on both.
        assertTrue(window.state.IsVectorIn);
        assertFalse(window.fields.Field_Out);
        check(window.input.c4);
        assertFalse(window.state.IsVectorIn);
        assertTrue(window.fields.Field_Out);
        assertTrue(window.boundary.Field_Out);
        check(window.input.c3);
        assertTrue(window.state.IsVectorIn);
        assertFalse(window.boundary.Field_Out);
        // perpendicular, out of the page: the y-component view draws the incident E below the axis
        check(window.input.c2);
        check(window.input.c4);
        choose(window.viewChoice, 1);
        BufferedImage img=image(window.boundary);
        window.boundary.drawCanvas(on(img));
        // This region spans x 250 to 449 and y 345 to 499 of the boundary canvas.
        assertTrue(pixels(img, Color.magenta.darker(), 250, 345, 200, 155)>0);
    }

    @Test
    void everyChoiceEntryShowsItsCanvas() {
        Component[] outputs={window.outputA, window.outputB, window.outputB2, window.outputC};
        for (int i=0; i<outputs.length; i++) {
            choose(window.outputChoice, i);
            // Exactly the chosen output canvas is visible, and the other three are hidden.
            for (int k=0; k<outputs.length; k++) assertEquals(i==k, outputs[k].isVisible());
        }
        // Eleven view entries: entries 1 to 3 all show the boundary canvas, 4 to 6 the map's
        // container and 7 the standing wave's container.
        Component[] views={window.fields, window.boundary, window.boundary, window.boundary, window.map.getParent(),
            window.map.getParent(), window.map.getParent(), window.standing.getParent(), window.gammaA, window.gammaB, window.gammaC};
        for (int i=0; i<views.length; i++) {
            choose(window.viewChoice, i);
            assertTrue(views[i].isVisible(), window.viewChoice.getItem(i));
            // However many entries share a card, exactly one card in viewCards is visible at a
            // time.
            assertEquals(1, Arrays.stream(window.viewCards.getComponents()).filter(Component::isVisible).count());
        }
        // Entries 1 to 3 differ only in the boundary flags: normal, then tangential, then neither.
        choose(window.viewChoice, 1);
        assertTrue(window.boundary.show_normal);
        choose(window.viewChoice, 2);
        assertFalse(window.boundary.show_normal);
        assertTrue(window.boundary.show_tang);
        choose(window.viewChoice, 3);
        assertFalse(window.boundary.show_normal || window.boundary.show_tang);
    }

    @Test
    void fieldMapOfIncidentReflectedAndTotal() {
        slide(window.input.slider, 300);
        double[][][] maps=new double[3][][];
        for (int k=0; k<3; k++) {
            // Entries 4, 5 and 6 switch on exactly one of the Incident, Reflected and Total flags.
            choose(window.viewChoice, 4+k);
            assertEquals(k==0, window.state.Incident);
            assertEquals(k==1, window.state.Reflected);
            assertEquals(k==2, window.state.Total);
            // Keeps each array reference, so the checks below need every selection to leave its
            // own array in state.
            maps[k]=window.state.myarray;
        }
        assertNotEquals(maps[0][100][200], maps[1][100][200], 1.0);
        // At sample [100][200] the total field equals incident plus reflected within 1e-9, while
        // those two differ by more than 1.0.
        assertEquals(maps[0][100][200]+maps[1][100][200], maps[2][100][200], 1e-9);
        window.map.setWidth(2.0);
        // After the map's width is set to 2.0, painting must still finish without an exception.
        assertDoesNotThrow(() -> painted(window.map));
    }

    @Test
    void startAndStopTheAnimation() throws InterruptedException {
        choose(window.viewChoice, 6);
        double phase=window.state.phase;
        double[][] map=window.state.myarray;
        press(window.clock.button1);
        assertFalse(window.clock.IsStop);
        // About 450 ms of running must move the phase, replace the map array and advance the tick
        // count.
        Thread.sleep(450);
        assertNotEquals(phase, window.state.phase);
        assertNotSame(map, window.state.myarray);
        assertTrue(window.clock.clockcanvas.count>0);
        press(window.clock.button2);
        assertTrue(window.clock.IsStop);
        // Waits 250 ms so that any tick already under way settles before the sample; the later 350
        // ms sleep must then change nothing.
        Thread.sleep(250);
        phase=window.state.phase;
        int count=window.clock.clockcanvas.count;
        Thread.sleep(350);
        assertEquals(phase, window.state.phase, 0.0);
        assertEquals(count, window.clock.clockcanvas.count);
        // The phase stays equal to the tick count in degrees, in radians, so each tick advances
        // the phase one degree.
        assertEquals(Math.toRadians(count), phase, 1e-9);
    }

    @Test
    void electricOrMagneticStandingWave() {
        slide(window.input.slider, 300);
        choose(window.viewChoice, 7);
        check(window.input.c9);
        // c9 plots standing_H and c8 standing_E at 30 degrees.
        assertArrayEquals(window.state.standing_H, window.standing.y, 0.0);
        check(window.input.c8);
        assertArrayEquals(window.state.standing_E, window.standing.y, 0.0);
        // at normal incidence E is drawn with H, whose peak sits at three quarters of E's
        slide(window.input.slider, 0);
        check(window.input.c9);
        assertArrayEquals(window.state.standing_E, window.standing.y, 0.0);
        // At normal incidence c9 still plots E, while y2 carries H scaled by 0.75; sample 423
        // checks that scale.
        assertEquals(0.75*window.state.standing_H[423], window.standing.y2[423], 1e-12);
        // a curve with more minima than the standing wave has, a marker and a new title
        double[] xs=new double[565], wave=new double[565];
        // |sin(0.2 i)| touches zero about every 15.7 samples, so 565 samples give some 36 minima.
        for (int i=0; i<565; i++) { xs[i]=i; wave[i]=Math.abs(Math.sin(0.2*i)); }
        window.standing.plot(xs, wave, wave, 0.5, false);
        BufferedImage plain=painted(window.standing);
        window.standing.plotRefPoint(true);
        // The reference marker must change the painted pixels.
        assertFalse(same(plain, painted(window.standing)));
        window.standing.setTitle("Standing wave", Color.blue, Color.blue);
        assertEquals("Standing wave", window.standing.TITLE);
    }

    @Test
    void plotZoomNarrowsTheSpan() {
        choose(window.viewChoice, 4);
        int wide=signChanges(window.state.myarray[300]);
        // A zoom of 3 cuts the sign changes to about a third, for example from 14 to about 4.7
        // within 1. The same 453 samples then cover a third of the span.
        slide(window.input.slider_scale, 3);
        assertEquals(3, window.state.plot_zoom);
        int narrow=signChanges(window.state.myarray[300]);
        assertEquals(14, wide, 1);
        assertEquals(wide/3.0, narrow, 1.0);
    }

    private static int signChanges(double[] row) {
        int n=0;
        // Compares neighbouring samples 0 to 452; a product of exactly zero, where a sample is 0,
        // does not count as a change.
        for (int i=1; i<=452; i++) if (row[i-1]*row[i]<0) n++;
        return n;
    }

    @Test
    void coefficientGraphsFollowTheAngle() {
        slide(window.input.slider, 300);
        // Slider value 300 puts every coefficient graph's reference at 30 degrees.
        assertEquals(30.0, window.gammaA.xRef, 1e-4);
        window.gammaA.drawGraph(image(window.gammaA).createGraphics());
        // drawGraph labels the right end of the axis 90.0 degrees; the last-but-large sample 450
        // reads 1.0 on gammaA and -1.0 on gammaB.
        assertEquals("90.0\u00ba", window.gammaA.X2);
        assertEquals(1.0, window.gammaA.y[450], 0.0);
        assertEquals(30.0, window.gammaB.xRef, 1e-4);
        window.gammaB.drawGraph(image(window.gammaB).createGraphics());
        assertEquals("90.0\u00ba", window.gammaB.X2);
        assertEquals(-1.0, window.gammaB.y[450], 0.0);
        assertEquals(30.0, window.gammaC.xRef, 1e-4);
        window.gammaC.drawGraph(image(window.gammaC).createGraphics());
        assertEquals("90.0\u00ba", window.gammaC.X2);
        BufferedImage marked=painted(window.gammaB);
        window.gammaB.plotRefPoint(false);
        // plotRefPoint(false) must change what paint draws.
        assertFalse(same(marked, painted(window.gammaB)));
        marked=painted(window.gammaC);
        window.gammaC.plotRefPoint(false);
        assertFalse(same(marked, painted(window.gammaC)));
    }

    @Test
    void graphRangesTakeEverySampleOrTheSetBounds() {
        double[] x={0, 450, 900}, high={2, 1, 1}, low={-2, 1, 1};
        Graphics2D g=image(window.gammaA).createGraphics();
        window.gammaA.plot(x, high);
        window.gammaA.drawGraph(g);
        // With no range set, ymax comes from the largest sample, 2. setYRange(4, -1) then fixes
        // the maximum at 4 and the minimum at -1.
        assertEquals(2.0, window.gammaA.ymax, 0.0);
        window.gammaA.setYRange(4.0, -1.0);
        window.gammaA.drawGraph(g);
        assertEquals(4.0, window.gammaA.ymax, 0.0);
        assertEquals(-1.0, window.gammaA.ymin, 0.0);
        window.gammaB.plot(x, low, high);
        window.gammaB.drawGraph(g);
        // With two series, ymin is the lowest sample in either one, here the -2 of low.
        assertEquals(-2.0, window.gammaB.ymin, 0.0);
        window.gammaB.setYRangeMax(3.0);
        window.gammaB.drawGraph(g);
        assertEquals(3.0, window.gammaB.ymax, 0.0);
        window.standing.plot(x, high, high, 0.5, false);
        window.standing.setYRangeMin(-1.0);
        window.standing.drawGraph(g);
        assertEquals(-1.0, window.standing.ymin, 0.0);
    }

    @Test
    void buffersFollowTheCanvasSize() {
        Component[] canvases={window.fields, window.boundary, window.outputA, window.outputB, window.outputC,
            window.standing, window.gammaB, window.gammaC};
        for (Component c : canvases) {
            painted(c);
            c.setSize(c.getWidth()+40, c.getHeight()+40);
            BufferedImage img=painted(c);
            // The image is created at the new size and starts black, so a pixel 20 inside the new
            // bottom-right corner stays black only if the canvas still paints at its old size.
            assertNotEquals(Color.black.getRGB(), img.getRGB(img.getWidth()-20, img.getHeight()-20), c.getClass().getName());
        }
    }
}
