// Part of the stand-in backend (see StandInServer): the riding, parking, returning, paying, summary, appeal and fault calls.
package standin.server;

import static standin.server.StandInServer.reply;
import static standin.server.StandInState.map;

final class RideRoutes {
    static void register(StandInServer s) {
    }
}
