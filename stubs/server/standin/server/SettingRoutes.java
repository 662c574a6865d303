// Part of the stand-in backend (see StandInServer): the settings, update and account calls.
package standin.server;

import static standin.server.StandInServer.reply;
import static standin.server.StandInState.map;

final class SettingRoutes {
    static void register(StandInServer s) {
    }
}
