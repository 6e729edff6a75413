/* Part of the stand-in content server (see ContentServer): the users that register and log in. */
package stubserver;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user accounts, shared by CoreApi (/passport/UserRegAuto) and AccountApi. The app sends the
 * login string of the user in every request as LoginStr (AppConfig.getCommonParams).
 */
final class Users {

    static final class User {
        String name;
        String password;
        final String loginStr;

        User(String name, String password) {
            this.name = name;
            this.password = password;
            this.loginStr = UUID.randomUUID().toString().replace("-", "");
        }
    }

    static final List<User> ALL = new CopyOnWriteArrayList<>();

    private Users() {
    }

    static User add(String name, String password) {
        User u = new User(name, password);
        ALL.add(u);
        return u;
    }

    static User byName(String name) {
        for (User u : ALL) {
            if (u.name.equals(name)) {
                return u;
            }
        }
        return null;
    }

    static User byLoginStr(String loginStr) {
        for (User u : ALL) {
            if (u.loginStr.equals(loginStr)) {
                return u;
            }
        }
        return null;
    }
}
