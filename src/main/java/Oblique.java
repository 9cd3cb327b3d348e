import java.awt.CardLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The program's start: one window with the title across the top, the input panel at the left, the
 * output area under it and the view area at the right, each area a Choice over its canvases. It
 * hands the state what ignition() redraws and handles what the input panel leaves to it: In / Out,
 * plot-zoom, Electric / Magnetic, and START / STOP of the field map.
 */
public class Oblique extends Frame implements ItemListener, AdjustmentListener, ActionListener {

    private static final int WIDTH=950, HEIGHT=730;
    private static final int CL_START=0, CL_FINISH=360, CL_DELTA=10, SLEEP_TIME=100;
    private static final String[] OUTPUTS={"Angles and coefficients", "Medium 1: wavelength, impedance, k",
        "Apparent wavelengths and phase velocities", "Field expressions"};
    private static final String[] VIEWS={"Wave vectors and fields", "Boundary conditions: y component",
        "Boundary conditions: x component", "Boundary conditions: z component", "Field map: incident wave",
        "Field map: reflected wave", "Field map: total field", "Standing wave along the normal",
        "| \u0393 | against the angle of incidence", "Re and Im of \u0393 against the angle of incidence",
        "Reflectivity R against the angle of incidence"};
    // The card each view entry shows; entries 1-3 and 4-6 share one canvas with different settings.
    private static final String[] VIEW_CARDS={"fields", "boundary", "boundary", "boundary", "map", "map", "map",
        "standing", "gammaA", "gammaB", "gammaC"};

    Oblique_State state;
    ObliqueInputPanel input;
    Choice outputChoice, viewChoice;
    Panel outputCards, viewCards;
    ObliqueOutputCanvasA outputA;
    ObliqueOutputCanvasB outputB;
    ObliqueOutputCanvasB2 outputB2;
    ObliqueOutputCanvasC outputC;
    ObliqueCanvas fields;
    ObliqueCanvasB boundary;
    Draw2DCanvasB map;
    Palette palette;
    StartStopClock clock;
    GraphCanvasD standing;
    GraphCanvasA gammaA;
    GraphCanvasB gammaB;
    GraphCanvasC gammaC;
    private Thread animation;
    private double[] standing_x=new double[565];

    public Oblique() {
        super("Oblique Incidence on a Perfect Conductor");
        state=new Oblique_State();
        Panel root=new Panel(null);
        root.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        TitlePanel title=new TitlePanel("Oblique Incidence on a Perfect Conductor", "Plane wave",
            "Parallel and perpendicular polarization");
        root.add(title); title.setBounds(0, 0, WIDTH, 50);
        input=new ObliqueInputPanel(state);
        root.add(input); input.setBounds(5, 55, 300, 290);
        //----- output area -----
        outputChoice=new Choice();
        for (int i=0; i<OUTPUTS.length; i++) outputChoice.add(OUTPUTS[i]);
        root.add(outputChoice); outputChoice.setBounds(5, 350, 300, 25);
        outputCards=new Panel(new CardLayout());
        outputA=new ObliqueOutputCanvasA(state); outputCards.add(outputA, "0");
        outputB=new ObliqueOutputCanvasB(state); outputCards.add(outputB, "1");
        outputB2=new ObliqueOutputCanvasB2(state); outputCards.add(outputB2, "2");
        outputC=new ObliqueOutputCanvasC(state); outputCards.add(outputC, "3");
        root.add(outputCards); outputCards.setBounds(5, 378, 300, HEIGHT-383);
        //----- view area -----
        viewChoice=new Choice();
        for (int i=0; i<VIEWS.length; i++) viewChoice.add(VIEWS[i]);
        root.add(viewChoice); viewChoice.setBounds(310, 55, 635, 25);
        viewCards=new Panel(new CardLayout());
        fields=new ObliqueCanvas(state); viewCards.add(fields, "fields");
        boundary=new ObliqueCanvasB(state); viewCards.add(boundary, "boundary");
        // The field map draws 604 x 601 pixels; the clock sits above it and the palette beside it.
        Panel mapPanel=new Panel(null);
        clock=new StartStopClock(); mapPanel.add(clock); clock.setBounds(0, 0, 150, 36);
        map=new Draw2DCanvasB(state); mapPanel.add(map); map.setBounds(0, 38, 606, 601);
        palette=new Palette(state); mapPanel.add(palette); palette.setBounds(612, 38, 20, 175);
        viewCards.add(mapPanel, "map");
        // Electric / Magnetic choose the standing wave's curve.
        Panel standingPanel=new Panel(null);
        standing=new GraphCanvasD(); standingPanel.add(standing); standing.setBounds(0, 0, 635, 600);
        standingPanel.add(input.c8); input.c8.setBounds(200, 608, 90, 25);
        standingPanel.add(input.c9); input.c9.setBounds(320, 608, 90, 25);
        viewCards.add(standingPanel, "standing");
        gammaA=new GraphCanvasA(); viewCards.add(gammaA, "gammaA");
        gammaB=new GraphCanvasB(); viewCards.add(gammaB, "gammaB");
        gammaC=new GraphCanvasC(); viewCards.add(gammaC, "gammaC");
        root.add(viewCards); viewCards.setBounds(310, 83, 635, HEIGHT-88);
        //----- graphs -----
        for (int i=0; i<standing_x.length; i++) standing_x[i]=i;
        gammaA.setLabels("Magnitude of the reflection coefficient", "| \u0393 |", "Angle of incidence");
        gammaB.setLabels("Reflection coefficient", "\u0393", "Angle of incidence");
        gammaC.setLabels("Reflectivity", "R", "Angle of incidence");
        gammaC.setYRange(1.0, 0.0);
        gammaA.plotRefPoint(true); gammaB.plotRefPoint(true); gammaC.plotRefPoint(true);
        clock.setStatus(CL_START, CL_FINISH, CL_DELTA);
        clock.setSleepTime(SLEEP_TIME);
        clock.reset();
        //----- joins -----
        outputChoice.addItemListener(this); viewChoice.addItemListener(this);
        input.c3.addItemListener(this); input.c4.addItemListener(this);
        input.c8.addItemListener(this); input.c9.addItemListener(this);
        input.slider_scale.addAdjustmentListener(this);
        clock.button1.addActionListener(this); clock.button2.addActionListener(this);
        state.redraw=this::redraw;
        redraw();
        add(root);
        setResizable(false);
        pack();
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) { System.exit(0); }
        });
    }

    /**
     * Everything that shows the state: ignition() and scan_coefficients() end here.
     */
    private void redraw() {
        input.repaint();
        outputA.repaint(); outputB.repaint(); outputB2.repaint(); outputC.repaint();
        fields.repaint(); boundary.repaint(); map.repaint();
        plotStanding();
        gammaA.setRefPoint(state.theta1_deg); gammaB.setRefPoint(state.theta1_deg); gammaC.setRefPoint(state.theta1_deg);
        gammaA.plot(state.scan_angle, state.scan_magnitude);
        gammaB.plot(state.scan_angle, state.scan_real, state.scan_imaginary);
        gammaC.plot(state.scan_angle, state.scan_reflectivity);
    }

    /**
     * Away from normal incidence the standing wave shows E or H as chosen. At normal incidence it
     * shows E and, as the second curve, H scaled so that its peak 2/eta1 sits at the "2.0/eta" tick
     * a quarter of the height below the E peak of 2.
     */
    private void plotStanding() {
        boolean IsH=input.c9.getState();
        boolean showH=IsH && state.theta1!=0;
        double[] h=new double[state.standing_H.length];
        for (int i=0; i<h.length; i++) h[i]=0.75*state.standing_H[i];
        String title=showH ? "Standing wave of the tangential H" : "Standing wave of the tangential E";
        standing.setLabels(title, showH ? "\u03b7 | H | / Eo" : "| E | / Eo", "z");
        standing.setTitle(title, showH ? Color.blue : Color.magenta.darker(), Color.blue);
        standing.plot(standing_x, showH ? state.standing_H : state.standing_E, h, state.theta1, IsH);
    }

    public void itemStateChanged(ItemEvent evt) {
        Object source=evt.getSource();
        if (source==outputChoice) {
            ((CardLayout) outputCards.getLayout()).show(outputCards, "" + outputChoice.getSelectedIndex());
        }
        else if (source==viewChoice) {
            int index=viewChoice.getSelectedIndex();
            if (index>=1 && index<=3) {
                boundary.show_normal=(index==1);
                boundary.show_tang=(index==2);
                boundary.repaint();
            }
            if (index>=4 && index<=6) {
                state.Incident=(index==4); state.Reflected=(index==5); state.Total=(index==6);
                state.compute_map();
                map.repaint();
            }
            ((CardLayout) viewCards.getLayout()).show(viewCards, VIEW_CARDS[index]);
        }
        else if (source==input.c3 || source==input.c4) {
            state.IsVectorIn=input.c3.getState();
            fields.Field_Out=!state.IsVectorIn;
            boundary.Field_Out=!state.IsVectorIn;
            redraw();
        }
        else if (source==input.c8 || source==input.c9) {
            plotStanding();
        }
    }

    public void adjustmentValueChanged(AdjustmentEvent evt) {
        state.plot_zoom=input.slider_scale.getValue();
        state.ignition();
    }

    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource()==clock.button1) {
            clock.IsStop=false;
            clock.start();
            clock.repaint();
            // A thread still finishing its last step after STOP simply runs on.
            if (animation==null || !animation.isAlive()) {
                animation=new Thread(this::animate);
                animation.start();
            }
        }
        else if (evt.getSource()==clock.button2) {
            clock.IsStop=true;
            clock.repaint();
        }
    }

    /**
     * One CL_DELTA step of the phase at a time, at the clock's pace, until STOP.
     */
    private void animate() {
        while (!clock.IsStop) {
            state.phase=(state.phase+CL_DELTA*Math.PI/180.0)%(2*Math.PI);
            state.compute_map();
            map.repaint();
            clock.increment();
        }
    }

    public static void main(String[] args) {
        new Oblique().setVisible(true);
    }
}
