// Part of the stand-in backend (see StandInServer): the old screens' calls (module/*: the {status, msg, data} envelope).
package standin.server;

import static standin.server.StandInServer.reply;
import static standin.server.StandInState.map;

final class OldRoutes {
    static void register(StandInServer s) {
    }
}
