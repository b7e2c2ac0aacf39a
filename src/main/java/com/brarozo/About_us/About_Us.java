package com.brarozo.About_us;

import com.brarozo.WebView_Screen;

/**
 * The organisation's about page: the page its caller gives under "URL", with the "Title" extra
 * in the top bar, shown as WebView_Screen shows a page.
 */
public class About_Us extends WebView_Screen {
}
