package unnamed;

import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.print.PrintService;

class PrinterSetting {
	private String printerName;

	private static String[] labels = {fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))};

	public PrinterSetting(String value) {
		String src = StringListCodec.decode(value, 0, value.length());
		String[] arr = src.split("\n");
		for (int i = 0; i < arr.length - 1; i++) {
			String label = arr[i];
			String data = arr[i + 1];
			if (label.equals(labels[0])) {
				this.printerName = data;
			}
		}
	}

	public PrinterSetting(PrintService ps) {
		this.printerName = ps.getName();
	}

	public String serialize() {
		StringBuilder sb = new StringBuilder();
		if (printerName != null) {
			sb.append(labels[1]);
			sb.append(printerName);
			sb.append('\n');
		}
		return StringListCodec.encode(sb.toString(), true);
	}

	public void applyPrinter(PrinterJob job) {
		if (printerName != null) {
			for (PrintService ps : PrinterJob.lookupPrintServices()) {
				if (printerName.equals(ps.getName())) {
					try {
						job.setPrintService(ps);
					} catch (PrinterException e) {
					}
					break;
				}
			}
		}
	}

	static String getPrinterName(PrinterSetting setting) {
		return setting.printerName;
	}

	private static char[] toXorChars(String chs) {
		char[] chs2 = chs.toCharArray();
		if (chs2.length == 1) {
			chs2[0] ^= 110;
		}
		return chs2;
	}

	private static String fromXorChars(char[] chs) {
		for (int i = 0; i < chs.length; i++) {
			chs[i] ^= (new char[] {
					'2', ']', 'l', '\\', 'n'
			}[i % 5]);
		}
		return new String(chs).intern();
	}
}
