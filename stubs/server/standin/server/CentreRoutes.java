// Part of the stand-in backend (see StandInServer): the personal-centre calls: feedback, trips, messages, service centre, wallet, coupons, membership, ride cards, activities, invitations.
package standin.server;

import static standin.server.StandInServer.reply;
import static standin.server.StandInState.map;

final class CentreRoutes {
    static void register(StandInServer s) {
    }
}
