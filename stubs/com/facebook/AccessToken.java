// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.facebook;

import java.util.Collection;
import java.util.Date;

public class AccessToken {
    public static Object H;
    public String n;
    public String y;
    public String E;
    public Collection<String> b;
    public Collection<String> c;
    public Collection<String> i;
    public Object r;
    public Date a;
    public Date F;
    public String G;

    public AccessToken(String token, String applicationId, String userId, Collection<String> permissions,
            Collection<String> declinedPermissions, Collection<String> expiredPermissions, Object source,
            Date expires, Date lastRefresh, Date dataAccessExpiration, String graphDomain) {
    }
}
