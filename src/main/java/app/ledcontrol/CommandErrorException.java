package app.ledcontrol;

/**
 * A device frame or reply was rejected: bad framing, bad checksum, or a nonzero error code.
 */
public class CommandErrorException extends Exception {
    public CommandErrorException(String message) {
        super(message);
    }
}
