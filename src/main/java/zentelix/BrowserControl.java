package zentelix;

import java.io.IOException;

/**
 *Description: Opens a web page in the system's browser.
 */
public class BrowserControl {

	public static void displayURL(String url) {
		String command;
		if (System.getProperty("os.name").startsWith("Windows")) {
			command = "rundll32 url.dll,FileProtocolHandler " + url;
		}
		else {
			command = "xdg-open " + url;
		}
		try {
			Runtime.getRuntime().exec(command);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}
}
