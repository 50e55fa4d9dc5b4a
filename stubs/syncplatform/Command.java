package syncplatform;

/**
 * One command of the sync platform stand-in (see SyncPlatform): reads the request through the
 * exchange and answers from what the account store keeps.
 */
public interface Command {

    void handle(Exchange exchange) throws Exception;
}
