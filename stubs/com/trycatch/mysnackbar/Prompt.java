// Stand-in for mysnackbar (com.trycatch.mysnackbar, not served by Maven Central): the kinds of top messages the
// fragments show.
package com.trycatch.mysnackbar;

public enum Prompt {
    SUCCESS, ERROR, WARNING, LOADING
}
