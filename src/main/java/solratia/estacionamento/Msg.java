package solratia.estacionamento;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class Msg extends JOptionPane {

	private static final long serialVersionUID = 1L;

    /**
     * Both icons are loaded whenever a Msg is created, so a resource path that does not resolve
     * makes construction fail.
     */
    private ImageIcon IconeQuestao = new ImageIcon(this.getClass().getResource(Estacionamento.IconeQuestao));
    private ImageIcon IconeAlerta = new ImageIcon(this.getClass().getResource(Estacionamento.IconeAlerta));

	private static final int SIM_NAO = 0;
	private static final int SIM_NAO_CANCELAR = 1;

	/**
	 * The padding spaces widen the buttons. showOptionDialog returns the index of the pressed
	 * label in these arrays: 0 Sim, 1 Não, 2 Cancelar.
	 */
	private String[] Ok = {"            Ok            "};
	private String[] SimNao = {"            Sim            ", "            Não            "};
	private String[] SimNaoCancelar = {"        Sim        ", "        Não        ", "      Cancelar      "};

	/*
	 * Exibe uma mensagem de confirmaçao com botões SIM/NÃO
	 * @param Janela - Janela que está chamando a função
	 * @param Mensagem - Uma String contendo a mensagem
	 * @param optionType - Um inteiro contendo o tipo de opção (0):Sim/Não ou (1):Sim/Não/Cancelar
	 * @return O código (0):Sim (1):Não (2):Cancelar de acordo com o botão pressionado pelo usuário
	 */
	public int showMsgConf(Component Janela, String Mensagem, int optionType) {
		if (optionType == SIM_NAO_CANCELAR) {
			return 	showOptionDialog(Janela,
									 Mensagem,
									 "Responda",
									 YES_NO_CANCEL_OPTION,
									 QUESTION_MESSAGE,
									 IconeQuestao,
									 SimNaoCancelar,
									 SimNaoCancelar[0]
									);
		} else if (optionType == SIM_NAO) {
			return 	showOptionDialog(Janela,
									 Mensagem,
									 "Responda",
									 YES_NO_OPTION,
									 QUESTION_MESSAGE,
									 IconeQuestao,
									 SimNao,
									 SimNao[0]
									);
		} else {
			// Any other optionType gives -1. showOptionDialog returns the same value when the
			// dialog is closed without a choice.
			return -1;
		}
	}


	/*
	 * Exibe uma mensagem para o usuário
	 * @param Janela - Janela que está chamando a função
	 * @param Mensagem - Uma String contendo a mensagem
	 */
	public void showMsg(Component Janela, String Mensagem) {
		showOptionDialog(Janela,
						 Mensagem,
						 "Mensagem",
						 YES_NO_OPTION,
						 ERROR_MESSAGE,
						 IconeAlerta,
						 Ok,
						 Ok[0]
						);
	}

}
