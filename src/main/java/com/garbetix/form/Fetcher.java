/*
 * Interface for two string lookups that may fail with IOException.
 */
package com.garbetix.form;

import java.io.IOException;

public interface Fetcher {

    String fetch(String input) throws IOException;

    String fetchOrigin(String s) throws IOException;
}
