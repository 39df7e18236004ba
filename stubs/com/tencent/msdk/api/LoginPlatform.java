// Stand-in for the sign-in SDK (outside this project): the platforms a login can go through.
package com.tencent.msdk.api;

public enum LoginPlatform {
    NONE, QQ, GUEST
}
