// Stand-in for com.ab.http.AbHttpUtil, which no registry serves: HttpHelper only declares a field
// of this type and calls none of its members, so the type is empty.
package com.ab.http;

public class AbHttpUtil {
}
