/*
 * Small dialog that works out the change for a payment: it shows the access value, takes the
 * amount paid and, when Enter is typed in that field, shows paid minus access in the change field.
 * Every component is built lazily by its get method, all reached from initialize through
 * getJContentPane, and placed with absolute bounds. The Ok button clears and refocuses the
 * access-code field of MenuP.Acesso and then disposes the dialog.
 */
package solratia.estacionamento;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class Troco extends JDialog {

	// Variaveis
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabelValorAcess = null;
	/**
	 * Public so callers can fill in the access value. The user cannot edit it, and the Enter
	 * handler reads it as the amount owed.
	 */
	public JTextField jValorAcess = null;
	private JLabel jLabelValorPago = null;
	public JTextField jValorPago = null;
	private JLabel jLabelValorTroco = null;
	public JTextField jValorTroco = null;
	JButton jOk = null;
	private JPanel jPanel = null;

	// Construtor
	public Troco(int Largura, int Altura) {
		initialize(Largura, Altura);

	}

	private void initialize(int Largura, int Altura) {

		this.setSize(263, 249);
		// Centres the dialog in the given area. With 800 by 600 it lands at ((800-263)/2,
		// (600-249)/2) = (268, 175) after integer division.
		this.setLocation((Largura - this.getWidth()) / 2,
				(Altura - this.getHeight()) / 2);
		this.setTitle("Troco");
		// Non-modal, so showing it does not block the calling code.
		this.setModal(false);
		this.setContentPane(getJContentPane());
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			// The labels must exist before getJPanel runs, because that method adds them to the
			// inner panel.
			jLabelValorTroco = new JLabel();
			jLabelValorTroco.setText("Valor do troco:");
			jLabelValorTroco.setBounds(new Rectangle(10, 93, 100, 30));
			jLabelValorPago = new JLabel();
			jLabelValorPago.setText("Valor pago:");
			jLabelValorPago.setBounds(new Rectangle(10, 53, 100, 30));
			jLabelValorAcess = new JLabel();
			jLabelValorAcess.setText("Valor do acesso:");
			jLabelValorAcess.setBounds(new Rectangle(10, 13, 100, 30));
			jContentPane = new JPanel();
			// With a null layout, every child is placed only by its own setBounds call.
			jContentPane.setLayout(null);
			jContentPane.add(getJPanel());
			jContentPane.add(getJOk());

		}
		return jContentPane;
	}

	private JTextField getJValorAcess() {
		if (jValorAcess == null) {
			jValorAcess = new JTextField();
			jValorAcess.setHorizontalAlignment(JTextField.CENTER);
			jValorAcess.setBounds(new Rectangle(111, 13, 105, 30));
			jValorAcess.setEditable(false);
			jValorAcess.setFocusable(false);

		}
		return jValorAcess;
	}

	private JTextField getJValorPago() {
		if (jValorPago == null) {
			jValorPago = new JTextField();
			jValorPago.setHorizontalAlignment(JTextField.CENTER);
			jValorPago.setBounds(new Rectangle(111, 53, 105, 30));
			jValorPago.addKeyListener(new KeyAdapter() {
				public void keyTyped(KeyEvent evt) {
					// Only Enter triggers the calculation, and any other key edits the field
					// normally.
					if (evt.getKeyChar() == KeyEvent.VK_ENTER) {
						String ValAcessStr = "", ValPagoStr = "";
						float ValAcess = 0F, ValPago = 0F, ValTroco = 0F;
						// A blank field counts as zero, so an empty paid field gives a negative
						// change equal to the access value.
						if (jValorAcess.getText().trim().equals("")) {
							ValAcessStr = "0";
						} else {
							// The trimmed text is passed with comma and dot to
							// Estacionamento.trocaCaracterPara before Float parses it, because
							// Float reads only a dot as the decimal separator.
							ValAcessStr = Estacionamento.trocaCaracterPara(
									jValorAcess.getText().trim(), ",", ".");
						}
						if (jValorPago.getText().trim().equals("")) {
							ValPagoStr = "0";
						} else {
							ValPagoStr = Estacionamento.trocaCaracterPara(
									jValorPago.getText().trim(), ",", ".");
						}
						try {
							ValAcess = new Float(ValAcessStr).floatValue();
							ValPago = new Float(ValPagoStr).floatValue();
						} catch (Exception e) {
							Estacionamento.ExecMenuP.Questao.showMsg(
									Estacionamento.ExecMenuP,
									"Valor informado inválido!\n"
											+ "Deve ser numérico no formato 0,00 ou 0.00");
							jValorPago.selectAll();
							jValorPago.requestFocus();
							return;
						}
						// Example: access 5,50 and paid 10 give 4.5, shown through
						// Estacionamento.FormatN in blue with focus moving to Ok. Paid 5 gives
						// -0.5 in red, and focus stays on the paid field.
						ValTroco = ValPago - ValAcess;
						jValorTroco.setText(Estacionamento
								.FormatN(ValTroco));
						if (ValTroco >= 0F) {
							jValorTroco.setForeground(Color.blue);
							jOk.requestFocus();
						} else {
							jValorTroco.setForeground(Color.red);
							jValorPago.selectAll();
							jValorPago.requestFocus();
						}
					}
				}
			});

		}
		return jValorPago;
	}

	private JTextField getJValorTroco() {
		if (jValorTroco == null) {
			jValorTroco = new JTextField();
			jValorTroco.setHorizontalAlignment(JTextField.CENTER);
			jValorTroco.setFont(new Font("Dialog", Font.BOLD, 14));
			jValorTroco.setText("Troco");
			jValorTroco.setForeground(Color.blue);
			jValorTroco.setBounds(new Rectangle(111, 93, 105, 30));
			// Output only. Because it is neither editable nor focusable, focus moves only between
			// the paid field and Ok.
			jValorTroco.setEditable(false);
			jValorTroco.setFocusable(false);

		}
		return jValorTroco;
	}

	private JButton getJOk() {
		if (jOk == null) {
			jOk = new JButton();
			jOk.setBounds(new Rectangle(14, 160, 228, 40));
			jOk.setMnemonic(KeyEvent.VK_O);
			jOk.setText("Ok");
			jOk.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Resets the main screen's access-code field for the next entry before the
					// dialog is released.
					MenuP.Acesso.jCodAcess.setText("");
					MenuP.Acesso.jCodAcess.requestFocus();
					Troco.this.dispose();
				}
			});
			jOk.addKeyListener(new KeyAdapter() {
				public void keyTyped(KeyEvent evt) {
					// Enter on the focused button runs the same action as a mouse click.
					if (evt.getKeyChar() == KeyEvent.VK_ENTER) {
						jOk.doClick();
					}
				}
			});
		}
		return jOk;
	}

	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.setBounds(new Rectangle(14, 14, 228, 137));
			jPanel.setBorder(BorderFactory.createTitledBorder(null, "",
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION,
					new Font("Dialog", Font.BOLD, 12),
					new Color(51, 51, 51)));
			jPanel.add(jLabelValorAcess, null);
			jPanel.add(getJValorAcess(), null);
			jPanel.add(jLabelValorPago, null);
			jPanel.add(getJValorPago(), null);
			jPanel.add(jLabelValorTroco, null);
			jPanel.add(getJValorTroco(), null);
		}
		return jPanel;
	}

}
