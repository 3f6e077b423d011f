package us.lordedex.SupremePatches;

public class StringUtil {

    /** Turns the '&' colour and format codes of a configured message into the server's '§' codes. */
    public String color(String message) {
        return message.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1");
    }
}
