// Part of the stand-in backend (see StandInServer): the scan, unlock, booking, ring and resume calls.
package standin.server;

import static standin.server.StandInServer.reply;
import static standin.server.StandInState.map;

final class UnlockRoutes {
    static void register(StandInServer s) {
    }
}
