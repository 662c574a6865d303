// Part of the stand-in backend (see StandInServer): the log-in, real-name, ID-photo and rebinding calls.
package standin.server;

import static standin.server.StandInServer.reply;
import static standin.server.StandInState.map;

final class AccountRoutes {
    static void register(StandInServer s) {
    }
}
