// Stand-in for the pull-to-refresh frame (com.zalrinex): the pull state a ZalriNex frame hands its headers.
package com.zalrinex.c;

public class c_2 {
}
