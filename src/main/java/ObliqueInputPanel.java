/**
 * Builds a fixed-layout AWT input panel for an oblique-incidence model and writes what the user
 * sets into a shared Oblique_State. The per-medium text fields and the frequency field reach the
 * state only when the Update button is pressed. Two sliders and four arrow buttons set the
 * incidence angle theta1 at once, as a coarse angle in tenths of a degree plus a fine offset. Two
 * checkboxes set isPolarizationParallel. The handlers assign state fields first and then call
 * state.ignition(); action and polarization events also call scan_coefficients(). paint draws a
 * raised border and two small marks whose colour follows the chosen polarization.
 */
public class ObliqueInputPanel extends java.awt.Panel implements java.awt.event.AdjustmentListener, java.awt.event.ActionListener, java.awt.event.ItemListener {
//-----------------------------------------------------------------
    private static final java.awt.Color bgcolor=new java.awt.Color(236,236,236);
    private static final java.awt.Font labfont=new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12);
    private static final java.awt.Font labfontS=new java.awt.Font("Serif", java.awt.Font.PLAIN, 13);
    private static final java.awt.Font labfontbig=new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14);
    private static final java.awt.Font labfontbigI=new java.awt.Font("Serif", java.awt.Font.ITALIC, 14);
    private static final java.awt.Font titlefont=new java.awt.Font("SansSerif", java.awt.Font.BOLD, 12);
    private static final int SCROLLMIN=0, SCROLLMAX=9001;
    java.awt.Label titlelabel, lab1, lab2, lab3, lab3b, lab4, lab5, lab6, lab7, lab8, lab9, lab10, labm1, labm2, labpa, labpb, labpc, labpd, labpe, labpf;
    java.awt.Label labr1, labr2, labr3, labr4, labHz, labeqa, labeqb, labeqc, labeqd, labeqe, vlab1;
    java.awt.TextField text1, text2, text3, text4, text5, text6, text7;
    java.awt.Button b1;
    public java.awt.Button b2a, b2b, b3a, b3b;
    public java.awt.Label labscale;
    public java.awt.Panel scale1, scale2;
    /**
     * c1 and c2 share cgrp, so only one polarization box can be selected at a time, and c1 starts
     * selected. c3 and c4 share cgrp2 in the same way, with c3 starting selected.
     */
    public java.awt.Checkbox c1, c2, c3, c4, c5, c6, c7, c8, c9;
    public java.awt.CheckboxGroup cgrp, cgrp2, cgrp3, cgfield;
    /**
     * The angle always comes from slider and slider2 read together, so neither value alone is the
     * angle.
     */
    public java.awt.Scrollbar slider, slider2, slider_scale;
    //-----------------------------------------------------------------
    private Oblique_State state;
    //-----------------------------------------------------------------
    public TitleCanvas title;
    //-----------------------------------------------------------------
    public ObliqueInputPanel(Oblique_State oblique_state) {
        // The handlers write into this shared state object and then ask it to recompute. The panel
        // reads back only isPolarizationParallel, which it uses in paint.
        state = oblique_state;
        this.setBackground(bgcolor);
        // With no layout manager, every component is placed by its own setBounds call below. A
        // component added without bounds keeps a zero size and cannot be seen.
        this.setLayout(null);
        //----- title---
        titlelabel = new java.awt.Label("Input", java.awt.Label.CENTER);
        titlelabel.setFont(titlefont);
        title = new TitleCanvas();
        add(title); title.setBounds(2, 2, 75, 25);
//-----------------
        labm1 = new java.awt.Label("Medium 1", java.awt.Label.RIGHT); labm1.setFont(labfont);
        labm1.setForeground(java.awt.Color.red.darker());
        labm2 = new java.awt.Label("Medium 2", java.awt.Label.RIGHT); labm2.setFont(labfont);
        labm2.setForeground(java.awt.Color.blue.darker());
        lab1 = new java.awt.Label("" + (char)(949),java.awt.Label.RIGHT); lab1.setFont(labfontbig);
        lab2 = new java.awt.Label("" + (char)(956),java.awt.Label.RIGHT); lab2.setFont(labfontbig);
        labr1 = new java.awt.Label("r", java.awt.Label.LEFT); labr1.setFont(labfont);
        labr2 = new java.awt.Label("r", java.awt.Label.LEFT); labr2.setFont(labfont);
        labr3 = new java.awt.Label("r", java.awt.Label.LEFT); labr3.setFont(labfont);
        labr4 = new java.awt.Label("r", java.awt.Label.LEFT); labr4.setFont(labfont);
        labeqa = new java.awt.Label("=",java.awt.Label.LEFT); labeqa.setFont(labfontbig);
        labeqb = new java.awt.Label("=",java.awt.Label.LEFT); labeqb.setFont(labfontbig);
        labeqc = new java.awt.Label("=",java.awt.Label.LEFT); labeqc.setFont(labfontbig);
        labeqd = new java.awt.Label("=",java.awt.Label.LEFT); labeqd.setFont(labfontbig);
        labeqe = new java.awt.Label("=",java.awt.Label.LEFT); labeqe.setFont(labfontbig);
        labHz = new java.awt.Label("Hz",java.awt.Label.LEFT); labHz.setFont(labfontbig);
        lab3 = new java.awt.Label("Incident Transverse Field",java.awt.Label.CENTER); lab3.setFont(labfont);
        lab3b = new java.awt.Label("Component",java.awt.Label.CENTER); lab3b.setFont(labfont);
        labpa = new java.awt.Label("| \u0393 | , | \u03c4 |", java.awt.Label.CENTER); labpa.setFont(labfontS);
        labpb = new java.awt.Label("|t|", java.awt.Label.CENTER);  labpb.setFont(labfontS);
        labpc = new java.awt.Label("\u0393 , \u03c4", java.awt.Label.CENTER); labpc.setFont(labfontS);
        labpd = new java.awt.Label("tS", java.awt.Label.CENTER);  labpd.setFont(labfont);
        labpe = new java.awt.Label("R , T", java.awt.Label.CENTER); labpe.setFont(labfontS);
        labpf = new java.awt.Label("T", java.awt.Label.CENTER); labpf.setFont(labfontS);
        labscale = new java.awt.Label("plot-zoom", java.awt.Label.RIGHT); labscale.setFont(labfont);

        // text1, text2 and text3 feed state.epsilon_r1, mu_r1 and conductivity1, but only when
        // Update is pressed.
        text1 = new java.awt.TextField("1.0"); text1.setFont(labfont);
        text2 = new java.awt.TextField("1.0"); text2.setFont(labfont);
        text3 = new java.awt.TextField("0.0"); text3.setFont(labfont);
//-----------------
        lab4 = new java.awt.Label("" + (char)(949),java.awt.Label.RIGHT); lab4.setFont(labfontbig);
        lab5 = new java.awt.Label("" + (char)(956),java.awt.Label.RIGHT); lab5.setFont(labfontbig);
        lab6 = new java.awt.Label("Conductivity  \u03c3  = ",java.awt.Label.RIGHT); lab6.setFont(labfont);
        lab10 = new java.awt.Label("Field:",java.awt.Label.RIGHT); lab10.setFont(labfont);
        // text4, text5 and text6 are the medium 2 counterparts, feeding epsilon_r2, mu_r2 and
        // conductivity2 on Update.
        text4 = new java.awt.TextField("2.55"); text4.setFont(labfont);
        text5 = new java.awt.TextField("1.0");  text5.setFont(labfont);
        text6 = new java.awt.TextField("0.0");  text6.setFont(labfont);
//-----------------
        lab7 = new java.awt.Label("f",java.awt.Label.RIGHT); lab7.setFont(labfont);
        // The frequency is parsed with Double.valueOf, so exponent notation such as the default
        // 1.0E9 is accepted.
        text7 = new java.awt.TextField("1.0E9");  text7.setFont(labfont);
        b1 = new java.awt.Button("Update");
//-----------------
        cgrp= new java.awt.CheckboxGroup();
        // Selecting c1 sets isPolarizationParallel to true and selecting c2 sets it to false; see
        // itemStateChanged.
        c1 = new java.awt.Checkbox("//",cgrp,true); c1.setFont(labfont);
        c2 = new java.awt.Checkbox("\u22a5",cgrp,false); c2.setFont(labfont);
        cgrp2= new java.awt.CheckboxGroup();
        c3 = new java.awt.Checkbox("In",cgrp2,true); c3.setFont(labfont);
        c4 = new java.awt.Checkbox("Out",cgrp2,false); c4.setFont(labfont);
        cgrp3= new java.awt.CheckboxGroup();
        cgfield= new java.awt.CheckboxGroup();
        c8 = new java.awt.Checkbox("Electric",cgfield,true); c8.setFont(labfont);
        c9 = new java.awt.Checkbox("Magnetic",cgfield,false); c9.setFont(labfont);
//-----------------
        lab8 = new java.awt.Label("Angle of Incidence: ",java.awt.Label.LEFT); lab8.setFont(labfont);
        lab9 = new java.awt.Label("Polarization: ",java.awt.Label.LEFT); lab9.setFont(labfont);
//----------------
        // slider: tenths of a degree (0..90.0); slider2: fine offset in units of 1e-4 degree
        slider = new java.awt.Scrollbar(java.awt.Scrollbar.HORIZONTAL,0,1,0,901);
        // An AWT Scrollbar can reach max minus visible, so slider2 runs from 0 to 999. That gives
        // a fine offset of at most 0.0999 degree, just under one 0.1-degree coarse step. For
        // example, slider 123 with slider2 999 gives 12.3999 degrees, and the next coarse step is
        // 12.4.
        slider2 = new java.awt.Scrollbar(java.awt.Scrollbar.HORIZONTAL,0,1,0,1000);
        // With a visible amount of 1, the reachable values of slider_scale are 1 to 9.
        slider_scale = new java.awt.Scrollbar(java.awt.Scrollbar.HORIZONTAL,0,1,1,10);
        slider.setBackground(java.awt.Color.white);
        slider2.setBackground(java.awt.Color.white);
        slider_scale.setBackground(java.awt.Color.white);
        slider_scale.setValue(0);
        // The panel starts at an angle of 0 with no fine offset, which matches the initial vlab1
        // text.
        slider.setValue(0);
        vlab1 = new java.awt.Label("0 \u00ba",java.awt.Label.LEFT);
//-----------------------------------------------------------------
        add(labm1);
        add(lab1); add(text1);
        add(lab2); add(text2);
        add(lab3); add(lab3b);
        add(labr1); add(labr2);
        add(labeqa); add(labeqb);
        add(labeqe); add(labHz);
        add(lab7); add(text7);
        add(b1); add(c1); add(c2); add(c3); add(c4);
        // b2a and b2b step the coarse slider by one tenth of a degree. b3a and b3b step slider2 by
        // one fine unit.
        b2a= new java.awt.Button("<");  b2a.setBackground(bgcolor);
        b2b= new java.awt.Button(">");  b2b.setBackground(bgcolor);
        b3a= new java.awt.Button("<");  b3a.setBackground(bgcolor);
        b3b= new java.awt.Button(">");  b3b.setBackground(bgcolor);
        add(b2a); add(b2b); add(b3a); add(b3b);
        add(lab8); add(lab9); add(slider); add(slider2); add(slider_scale);
        add(vlab1);
//-----------------------------------------------------------------
        java.awt.Panel back1= new java.awt.Panel(); back1.setBackground(java.awt.Color.gray);  add(back1); back1.setBounds(15,150,270,1);
        java.awt.Panel back2= new java.awt.Panel(); back2.setBackground(java.awt.Color.gray);  back2.setBounds(15,169,270,1);
        java.awt.Panel back3= new java.awt.Panel(); back3.setBackground(java.awt.Color.gray);  add(back3); back3.setBounds(15,215,270,1);
//-----------------
        int ypos_block1=50;
        text7.setBounds(55, ypos_block1+2, 75, 20);
        lab7.setBounds(10, ypos_block1+2, 20, 20); lab7.setFont(labfontbigI);
        labeqe.setBounds(40, ypos_block1+2, 15, 20);
        labHz.setBounds(                  132, ypos_block1+2, 25, 20);
        lab7.setForeground(java.awt.Color.black); labeqe.setForeground(java.awt.Color.black); labHz.setForeground(java.awt.Color.black);
        b1.setBounds(195, ypos_block1+50, 75, 20);  b1.setBackground(new  java.awt.Color(250,250,250));
        // pb1 and pb2 are added after b1, so AWT paints them beneath the button. b1 sits at
        // 195,100 with size 75x20, pb1 at 194,99 with size 77x22, and pb2 at 193,98 with size
        // 79x24. Each panel extends one pixel further on every side, so they show as a cyan frame
        // and then a black frame around the button.
        java.awt.Panel pb1= new java.awt.Panel();  pb1.setBackground(java.awt.Color.cyan); add(pb1); pb1.setBounds(194, ypos_block1+49, 77, 22);
        java.awt.Panel pb2= new java.awt.Panel();  pb2.setBackground(java.awt.Color.black); add(pb2); pb2.setBounds(193, ypos_block1+48, 79, 24);
//-----------------
        int ypos_block2=80;
        // This is the medium 1 column, drawn in dark red. The "r" labels sit 5 to 6 pixels lower
        // than the symbol beside them, so they read as subscripts.
        lab1.setBounds(10, ypos_block2, 20, 20);  labr1.setBounds(30, ypos_block2+5, 10, 20);
        labeqa.setBounds(40, ypos_block2, 15, 20);
        lab1.setForeground(java.awt.Color.red.darker());  labr1.setForeground(java.awt.Color.red.darker());
        labeqa.setForeground(java.awt.Color.red.darker());
        text1.setBounds(55, ypos_block2, 75, 20);  text1.setForeground(java.awt.Color.red.darker());
//-----------------
        lab2.setBounds(10, ypos_block2+22, 20, 20); labr2.setBounds(30, ypos_block2+28, 10, 20);
        labeqb.setBounds(40, ypos_block2+22, 15, 20);
        lab2.setForeground(java.awt.Color.red.darker()); labr2.setForeground(java.awt.Color.red.darker());
        labeqb.setForeground(java.awt.Color.red.darker());
        text2.setBounds(55, ypos_block2+22, 75, 20); text2.setForeground(java.awt.Color.red.darker());
//-----------------
        labm1.setBounds(55, ypos_block2+44 ,65, 15);
        labm2.setBounds(195, ypos_block2+44 ,65, 15);
//-----------------
        lab4.setBounds(150, ypos_block2, 20, 20);  labr3.setBounds(170, ypos_block2+5, 10, 20);
        labeqc.setBounds(180, ypos_block2, 15, 20);
        lab4.setForeground(java.awt.Color.blue.darker()); labr3.setForeground(java.awt.Color.blue.darker());
        labeqc.setForeground(java.awt.Color.blue.darker());
        text4.setBounds(195, ypos_block2, 75, 20); text4.setForeground(java.awt.Color.blue.darker());
//-----------------
        lab5.setBounds(150, ypos_block2+22, 20, 20); labr4.setBounds(170, ypos_block2+28, 10, 20);
        labeqd.setBounds(180, ypos_block2+22, 15, 20);
        lab5.setForeground(java.awt.Color.blue.darker()); labr4.setForeground(java.awt.Color.blue.darker());
        labeqd.setForeground(java.awt.Color.blue.darker());
        text5.setBounds(195, ypos_block2+22, 75, 20); text5.setForeground(java.awt.Color.blue.darker());
//-----------------
        int ypos_block3=165;
        // On the polarization row, c2 is placed to the left of c1.
        lab9.setBounds(20, ypos_block3, 80, 15); lab3.setBounds(130, ypos_block3, 160, 15);
        c1.setBounds(65, ypos_block3+17, 45, 25);  c2.setBounds(15, ypos_block3+17, 45, 25);
        c1.setBackground(bgcolor);  c2.setBackground(bgcolor);
        // c3 spans x 135 to 185 and c4 spans x 215 to 270, both at y 182 to 207. paint draws its
        // marks centred at x 195 and x 280 with y 195, just to the right of each box.
        c3.setBounds(135, ypos_block3+17, 50, 25);  c3.setBackground(bgcolor);
        c4.setBounds(215, ypos_block3+17, 55, 25);  c4.setBackground(bgcolor);
//----------------
        int ypos_block4=192;
        labpa.setBounds(152, ypos_block4+5 ,55, 15);
        labpc.setBounds(252, ypos_block4+5 ,30, 15);
        labpe.setBounds(72, ypos_block4+5 ,30, 15);
//----------------
        lab8.setBounds(50, 224, 120, 15);
        slider.setBounds(20, 244, 260, 15);
        slider2.setBounds(20, 265, 260, 15);
        // The arrow buttons cover both ends of the slider. The slider runs from x 20 to 280, and
        // the buttons cover 20 to 34 and 266 to 280. Because they are added before the slider,
        // they stay on top of its own end arrows. b3a and b3b cover slider2 in the same way.
        b2a.setBounds(20, 244, 14, 15);
        b2b.setBounds(266, 244, 14, 15);
        b3a.setBounds(20, 265, 14, 15);
        b3b.setBounds(266, 265, 14, 15);
        // slider_scale gets the same two-frame scheme as b1: a cyan panel 1 pixel larger and a
        // black panel 2 pixels larger on each side. labscale sits just above it at y 35.
        slider_scale.setBounds(195, 57, 75, 15);
        scale2= new java.awt.Panel();  scale2.setBackground(java.awt.Color.cyan); add(scale2); scale2.setBounds(194, 56, 77, 17);
        scale1= new java.awt.Panel();  scale1.setBackground(java.awt.Color.black); add(scale1); scale1.setBounds(193, 55, 79, 19);
        add(scale2); add(scale1); scale1.setVisible(true); scale2.setVisible(true); labscale.setVisible(true); slider_scale.setVisible(true);
        labscale.setBounds(180, 35 ,80, 15); add(labscale);
        // vlab1 shows the current angle in degrees, to the right of the "Angle of Incidence"
        // label.
        vlab1.setBounds(180, 224, 80, 15);
//-----------------
        java.awt.Panel pslider2= new java.awt.Panel();  pslider2.setBackground(java.awt.Color.cyan); add(pslider2); pslider2.setBounds(19, 243, 262, 17);
        java.awt.Panel pslider1= new java.awt.Panel();  pslider1.setBackground(java.awt.Color.black); add(pslider1); pslider1.setBounds(18, 242, 264, 19);
        java.awt.Panel pslider4= new java.awt.Panel();  pslider4.setBackground(java.awt.Color.cyan); add(pslider4); pslider4.setBounds(19, 264, 262, 17);
        java.awt.Panel pslider3= new java.awt.Panel();  pslider3.setBackground(java.awt.Color.black); add(pslider3); pslider3.setBounds(18, 263, 264, 19);
//------------------
        slider.addAdjustmentListener(this); slider2.addAdjustmentListener(this); slider_scale.addAdjustmentListener(this);
        b2a.addActionListener(this); b2b.addActionListener(this); b3a.addActionListener(this); b3b.addActionListener(this);
        b1.addActionListener(this); c1.addItemListener(this); c2.addItemListener(this); c3.addItemListener(this); c4.addItemListener(this);
    }  // end constructor
//-----------------------------------------------------------------
    public void adjustmentValueChanged(java.awt.event.AdjustmentEvent evt)  {
        // Slider value 900 is exactly 90.0 degrees. At that value theta1 is set to exactly PI/2
        // instead of the sum formula. slider2 is reset to 0 and disabled, so no fine offset can
        // push the angle past 90 degrees.
        if (evt.getSource()==slider) {
            if (slider.getValue()==900) {
                state.theta1=Math.PI/2;
                vlab1.setText( "90.0 \u00ba ");
                slider.setValue(900); slider2.setValue(0); slider2.setEnabled(false);
                state.ignition();
            }
            else {
                // The angle is the slider value divided by 10, plus slider2 times 1e-4, with both
                // passed through MaestroA.rounder. For example, slider 453 with slider2 250 gives
                // 45.3 + 0.025 = 45.325 degrees, which times PI/180 is about 0.79107 rad. slider2
                // is re-enabled here, so leaving 90 degrees restores fine control.
                state.theta1=MaestroA.rounder( (Math.PI/180)*(slider.getValue()/10.0+MaestroA.rounder((slider2.getValue())*1.0e-4,4)),6);
                vlab1.setText("" + MaestroA.rounder( (slider.getValue()/10.0+MaestroA.rounder((slider2.getValue())*1.0e-4,4)),6) + " \u00ba ");
                slider2.setEnabled(true);
                state.ignition();
            }
        }  //end if
        // There is no 90-degree check here, because slider2 is disabled while the coarse slider
        // sits at 900.
        if (evt.getSource()==slider2) {
            state.theta1=MaestroA.rounder( (Math.PI/180)*(slider.getValue()/10.0+MaestroA.rounder((slider2.getValue()*1.0e-4),4)),6);
            vlab1.setText("" + MaestroA.rounder( (slider.getValue()/10.0+MaestroA.rounder((slider2.getValue())*1.0e-4,4)),6) + " \u00ba ");
            state.ignition();
        }  //end if
    } // end adjustmentValueChanged
    //-----------------------------------------------------------------
    public void actionPerformed (java.awt.event.ActionEvent evt) {
        // Scrollbar.setValue clamps the value to the slider's range. Pressing b2a at 0 therefore
        // keeps the slider at 0 and recomputes the same angle.
        if (evt.getSource()==b2a) {
            slider.setValue(slider.getValue()-1);
            if (slider.getValue()==900) {
                state.theta1=Math.PI/2;
                vlab1.setText("90.0 \u00ba ");
                slider.setValue(900); slider2.setValue(0); slider2.setEnabled(false);
                state.ignition();
            }
            else {
                state.theta1=MaestroA.rounder( (Math.PI/180)*(slider.getValue()/10.0+MaestroA.rounder((slider2.getValue())*1.0e-4,4)),6);
                vlab1.setText("" + MaestroA.rounder( (slider.getValue()/10.0+MaestroA.rounder((slider2.getValue())*1.0e-4,4)),6) + " \u00ba ");
                slider2.setEnabled(true);
                state.ignition();
            }
        }
        else  if (evt.getSource()==b2b) {
            // Stepping up from 899 reaches 900 and takes the 90-degree branch. Pressing b2b again
            // asks for 901, which clamps back to 900, so the angle stays at PI/2.
            slider.setValue(slider.getValue()+1);
            if (slider.getValue()==900) {
                state.theta1=Math.PI/2;
                vlab1.setText("90.0 \u00ba ");
                slider.setValue(900); slider2.setValue(0); slider2.setEnabled(false);
                state.ignition();
            }
            else {
                state.theta1=MaestroA.rounder( (Math.PI/180)*(slider.getValue()/10.0+MaestroA.rounder((slider2.getValue())*1.0e-4,4)),6);
                vlab1.setText("" + MaestroA.rounder( (slider.getValue()/10.0+MaestroA.rounder((slider2.getValue())*1.0e-4,4)),6) + " \u00ba ");
                slider2.setEnabled(true);
                state.ignition();
            }
        }
        else  if (evt.getSource()==b3a && slider2.isEnabled()) {
            // This steps the fine offset by 1e-4 degree. Clamping keeps it within 0 to 999, and at
            // 90 degrees, where slider2 is disabled, the fine buttons leave the angle alone.
            slider2.setValue(slider2.getValue()-1);
            // This is the same coarse-plus-fine formula used by the slider handlers, so the arrow
            // buttons and the sliders always agree on theta1.
            state.theta1=MaestroA.rounder( (Math.PI/180)*(slider.getValue()/10.0+MaestroA.rounder((slider2.getValue()*1.0e-4),4)),6);
            vlab1.setText("" + MaestroA.rounder( (slider.getValue()/10.0+MaestroA.rounder((slider2.getValue())*1.0e-4,4)),6) + " \u00ba ");
            state.ignition();
        }
        else  if (evt.getSource()==b3b && slider2.isEnabled()) {
            slider2.setValue(slider2.getValue()+1);
            state.theta1=MaestroA.rounder( (Math.PI/180)*(slider.getValue()/10.0+MaestroA.rounder((slider2.getValue()*1.0e-4),4)),6);
            vlab1.setText("" + MaestroA.rounder( (slider.getValue()/10.0+MaestroA.rounder((slider2.getValue())*1.0e-4,4)),6) + " \u00ba ");
            state.ignition();
        }

        // Update is the only place where the medium values and the frequency are copied into the
        // state.
        if (evt.getSource()==b1) {
            // Double.valueOf throws NumberFormatException on text that is not a number, so every
            // field is read once before any state field is assigned; a bad one changes nothing.
            try { for (java.awt.TextField t : new java.awt.TextField[] {text1, text2, text3, text4, text5, text6, text7}) Double.valueOf(t.getText()); }
            catch (NumberFormatException e) { return; }
            // text1, text2, text4 and text5 are each raised to at least 1.0 before anything is
            // read. A typed 0.5, for example, is rewritten to "1.0", and the state gets 1.0. The
            // conductivities and the frequency are taken as typed, with no lower bound.
            if (Double.valueOf(text1.getText()).doubleValue()<1.0) {
                text1.setText("1.0");
            }
            if (Double.valueOf(text2.getText()).doubleValue()<1.0) {
                text2.setText("1.0");
            }
            if (Double.valueOf(text4.getText()).doubleValue()<1.0) {
                text4.setText("1.0");
            }
            if (Double.valueOf(text5.getText()).doubleValue()<1.0) {
                text5.setText("1.0");
            }
            // These reads happen after the floors above, so the state always matches the text
            // shown in the fields.
            state.epsilon_r1=Double.valueOf(text1.getText()).doubleValue();
            state.mu_r1=Double.valueOf(text2.getText()).doubleValue();
            state.conductivity1=Double.valueOf(text3.getText()).doubleValue();
            state.epsilon_r2=Double.valueOf(text4.getText()).doubleValue();
            state.mu_r2=Double.valueOf(text5.getText()).doubleValue();
            state.conductivity2=Double.valueOf(text6.getText()).doubleValue();
            state.frequency=Double.valueOf(text7.getText()).doubleValue();
        }
        // This runs after every action branch, and also after b3a or b3b while slider2 is
        // disabled. The arrow buttons therefore reach ignition() twice. The only early exit is the
        // parse failure on Update.
        state.ignition();
        state.scan_coefficients();
    }  // end actionPerformed
    //-----------------------------------------------------------------
    public void itemStateChanged (java.awt.event.ItemEvent evt) {
		// Only c1 and c2 are handled here. Item events from c3 and c4 match neither branch and
		// change nothing.
		if (evt.getSource()==c1) {
			state.isPolarizationParallel=true;
			state.ignition();
			state.scan_coefficients();
	    }
		else if (evt.getSource()==c2) {
			state.isPolarizationParallel=false;
			state.ignition();
			state.scan_coefficients();
		}
    } // end itemStateChanged
    //----------------------------------------------------------
    public void paint(java.awt.Graphics g) {
        g.setColor(java.awt.Color.black);
        // The border is drawn one pixel inside the panel size, so the raised 3D rectangle stays
        // fully visible.
        g.draw3DRect(0, 0, this.getSize().width-1, this.getSize().height-1, true);
        double radiusH=6.0, xpos=280.0,ypos2=195.0,xpos2=195.0, ypos=195.0;
        java.awt.Color colore;
        // The colour follows the polarization flag: blue for parallel, dark magenta otherwise. It
        // tints both marks below.
        if (state.isPolarizationParallel) colore=java.awt.Color.blue; else colore=java.awt.Color.magenta.darker();
        // The mark at 280,195 is a white disc with a radius-1 circle at its centre and a radius-6
        // outline, a dot in a circle. It sits beside the "Out" box.
        MaestroG.fillCircleThick(g,xpos, ypos, radiusH, 2, java.awt.Color.white);
        MaestroG.drawCircleThick(g,xpos, ypos, 1.0, 2, colore);
        MaestroG.drawCircleThick(g,xpos, ypos, radiusH, 2, colore);
        MaestroG.fillCircleThick(g,xpos2, ypos2, radiusH, 2, java.awt.Color.white);
        // The two diagonals run from the centre plus and minus radiusH/2 (3 pixels) in x and y.
        // They cross as an X inside the radius-6 circle at 195,195, beside the "In" box.
        MaestroG.drawLineThick(g,xpos2-radiusH/2, ypos2-radiusH/2, xpos2+radiusH/2, ypos2+radiusH/2, 1, colore);
        MaestroG.drawLineThick(g,xpos2+radiusH/2, ypos2-radiusH/2, xpos2-radiusH/2, ypos2+radiusH/2, 1, colore);
        MaestroG.drawCircleThick(g,xpos2, ypos2, radiusH, 2, colore);
    }  // end paint
    //-----------------------------------------------------------------
} // end ObliqueInputPanel
