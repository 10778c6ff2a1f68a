/*
 * Computes a ticket price in cents from zones, age group, time of day and staff status, and shows
 * it in a Swing form. Each Berechnen click reaches actionPerformed, which maps the widget state to
 * numbers for preisBerechnen. preisBerechnen charges 130 per zone, subtracts an age discount,
 * applies the staff or standard time rule, and raises results below 30 to 30.
 */
package telnenia;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class GuiTarifrechner extends JFrame implements ActionListener 
{
	private static final long serialVersionUID = 1L;
	private JTextField zonen;
	private JComboBox<String> alter;
	private JRadioButton billigUhr, teuerUhr; 
	private JCheckBox zumBetrieb;
	private JButton berechnen;
	private JTextArea preis;
	
	public GuiTarifrechner() {
		super("Tarifrechner");
		
		zonen = new JTextField("0");
		String[] bereiche = {"unter 14", "über 64", "14-64"};
		alter = new JComboBox<String>(bereiche);
		billigUhr = new JRadioButton("9-14.59 Uhr");
		teuerUhr = new JRadioButton("sonstige Uhrzeit", true);
		zumBetrieb = new JCheckBox("betriebszugehörig");
		berechnen = new JButton("Berechnen");
		preis = new JTextArea("Berechnen drücken");
		
		Container myPane = this.getContentPane();
		// Twelve cells are filled below, two per row; the blank JLabel keeps teuerUhr in the right
		// column under billigUhr.
		myPane.setLayout(new GridLayout(6, 2));
		myPane.add(new JLabel("Zonen:  ", SwingConstants.RIGHT));
		myPane.add(zonen);
		zonen.setName("zonen");
		myPane.add(new JLabel("Alter:  ", SwingConstants.RIGHT));
		myPane.add(new JScrollPane(alter));
		alter.setName("alter");
		myPane.add(new JLabel("Uhrzeit:  ", SwingConstants.RIGHT));
		// The group makes the two radio buttons exclusive, and teuerUhr starts selected.
		ButtonGroup bg = new ButtonGroup();
		bg.add(billigUhr);
		bg.add(teuerUhr);
		myPane.add(billigUhr);
		billigUhr.setName("billigUhr");
		myPane.add(new JLabel());
		myPane.add(teuerUhr);
		teuerUhr.setName("teuerUhr");
		myPane.add(new JLabel("Vergünstigung:  ", SwingConstants.RIGHT));
		myPane.add(zumBetrieb);
		zumBetrieb.setName("zumBetrieb");
		myPane.add(berechnen);
		berechnen.setName("berechnen");
		preis.setEnabled(false);
		preis.setBackground(Color.white);
		preis.setForeground(Color.black);
		myPane.add(preis);
		preis.setName("preis");
		
		berechnen.addActionListener(this);
		
		
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.pack();
		this.setLocation(0, 0);
		this.setVisible(true);
		
		Toolkit.getDefaultToolkit().setDynamicLayout(true);
	}
	
	
	
	private int altersAbschlag (int alter) { //Abschlag fuer bestimmte Altersgruppe
		if (alter >= 14 && alter <= 64) return 0;
		else return 40;
	}



	private int minimum30 (int preis) {
		if (preis < 30) return 30;
		else return preis;
	}
	
	
	/**
	 * Inside 9 to 15 this returns the smaller of half and minus 150, so 220 gives min(110, 70) =
	 * 70; outside it always subtracts 150, which may go negative until minimum30 clamps it.
	 */
	private int angehoeriger (int ergebnis, int uhr) {
		if (uhr >= 9 && uhr <= 15)
			if (ergebnis/2 < ergebnis-150) return ergebnis/2;
			else return ergebnis-150;
		else return ergebnis-150;
	}
	
	
	private int standard (int ergebnis, int uhr) {
		if (uhr >= 9 && uhr <= 15) return ergebnis/2;
		else return ergebnis;
	}
	
	
	public int preisBerechnen (int zonen, int alter, int uhr, boolean betrieb) {
		
		// Example: 2 zones, age 0, uhr 10, no staff: 260 - 40 = 220, halved to 110 Cent.
		int ergebnis = zonen*130;
		ergebnis -= altersAbschlag(alter);
		
		if (betrieb)
			ergebnis = angehoeriger(ergebnis, uhr);
		else ergebnis = standard(ergebnis, uhr);
			
		return minimum30(ergebnis);
	}
	
	
	public void actionPerformed (ActionEvent event) {
		int z;
		try {
			z = Integer.parseInt(zonen.getText());
		} catch (NumberFormatException e) {
			// Unparseable text falls back to one zone and is written back so the field shows what
			// was priced; zero or negative counts pass through and end at 30.
			z = 1;
			zonen.setText("1");
		}
		
		// Indexes 0, 1 and 2 become 0, 10 and 20; only 20 lies in 14-64, so under 14 and over 64
		// both get the 40 discount.
		int alt = alter.getSelectedIndex()*10;
		int uhr;
		// 10 lies inside the 9-15 window the helpers test, 6 outside it.
		if (billigUhr.isSelected()) uhr = 10;
		else uhr = 6;
		
		boolean betrieb = zumBetrieb.isSelected();
		
		preis.setText(preisBerechnen(z, alt, uhr, betrieb) + " Cent");	
	}
	
	
	
	public static void main (String[] args) {
		new GuiTarifrechner();
	}
}
