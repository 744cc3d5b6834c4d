package app.velrania.controller;

import java.lang.reflect.Field;
import java.util.Map;

import app.velrania.stubs.Hosts;

/**
 * Test code alone: sets the backend stand-in's billing state of an account to the room licence plan, as a
 * purchase would. The stand-in itself never grants a plan.
 */
public final class PaidPlan {

    private PaidPlan() {
    }

    public static void roomLicence(String email) throws Exception {
        set(email, "planCode", "r-m");
    }

    /** A plan code (r-m, r-y), the time it expires and where it was bought (recurly, play_store), as a purchase would leave them. */
    public static void plan(String email, String planCode, long expiration, String paymentSystem) throws Exception {
        set(email, "planCode", planCode);
        set(email, "planExpiration", expiration);
        set(email, "paymentSystem", paymentSystem);
    }

    private static void set(String email, String name, Object value) throws Exception {
        Field accounts = Hosts.backend().getClass().getDeclaredField("accounts");
        accounts.setAccessible(true);
        for (Object account : ((Map<?, ?>) accounts.get(Hosts.backend())).values()) {
            Field address = account.getClass().getDeclaredField("email");
            address.setAccessible(true);
            if (email.equals(address.get(account))) {
                Field field = account.getClass().getDeclaredField(name);
                field.setAccessible(true);
                field.set(account, value);
            }
        }
    }
}
