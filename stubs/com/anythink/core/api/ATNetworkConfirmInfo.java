// Stand-in for the AnyThink ad SDK: only the members this app calls. No network: a load makes the
// ad ready and reports it loaded; a show reports it shown and closed.
package com.anythink.core.api;

/** What a download confirmation is about. */
public class ATNetworkConfirmInfo {
}
