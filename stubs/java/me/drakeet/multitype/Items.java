// Stand-in for MultiType (me.drakeet.multitype): the list of rows a MultiTypeAdapter shows.
package me.drakeet.multitype;

import java.util.ArrayList;

public class Items extends ArrayList<Object> {
}
