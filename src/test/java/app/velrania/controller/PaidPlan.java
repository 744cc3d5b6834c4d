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
        Field accounts = Hosts.backend().getClass().getDeclaredField("accounts");
        accounts.setAccessible(true);
        for (Object account : ((Map<?, ?>) accounts.get(Hosts.backend())).values()) {
            Field address = account.getClass().getDeclaredField("email");
            address.setAccessible(true);
            if (email.equals(address.get(account))) {
                Field planCode = account.getClass().getDeclaredField("planCode");
                planCode.setAccessible(true);
                planCode.set(account, "r-m");
            }
        }
    }
}
