/*
 * Hard-coded integer ids for drawables, colors and one styleable attribute set, grouped into three
 * nested holder classes for a pattern lock view. They are fixed literals, not references to the
 * generated R class. Code that uses them relies on each value staying equal to the id the build
 * generates for that resource. StyleableIds pairs an attribute id array with named index constants
 * into it.
 */
package unnamed;

/**
 * Resource ids used by the pattern lock view.
 */

public final class ResourceIds {
    /**
     * The ids ascend in alphabetical order of the names, starting with eightdot, not in numeric
     * order of the dot count, so look each one up by name rather than by adding an offset to
     * another.
     */
    public static final class DotDrawables {
        public static final int eightdot = 2130837698;
        public static final int fivedot = 2130837699;
        public static final int fourdot = 2130837700;
        public static final int ninedot = 2130837705;
        public static final int onedot = 2130837738;
        public static final int sevendot = 2130837743;
        public static final int sixdot = 2130837749;
        public static final int threedot = 2130837752;
        public static final int twodot = 2130837754;
    }

    /**
     * These are color resource ids, not ARGB values; resolve one first, for example with
     * ContextCompat.getColor, before using it as a color.
     */
    public static final class ColorValues {

        public static final int colorAccent = 2131492892;

        public static final int colorPrimary = 2131492893;


        public static final int colorPrimaryDark = 2131492894;


        public static final int grey300 = 2131492924;


        public static final int red_color = 2131492952;

        public static final int orange_color = 2131492942;

        public static final int blue_color = 2131492878;

        public static final int green_color = 2131492922;

        public static final int sky_color = 2131492959;
        public static final int pink_color = 2131492943;
        public static final int violet_color = 2131492964;
        public static final int black = 2131492877;
        public static final int white = 2131492965;
        public static final int darkyellow_color = 2131492904;
        public static final int lightyellow_color = 2131492927;
        public static final int background = 2131492871;
    }

    /**
     * Each Lock9View_ constant is an index from 0 to 11 into the Lock9View array, for reading a
     * TypedArray obtained with that array.
     */
    public static final class StyleableIds {
        public static final int Lock9View_lock9_autoLink = 9;
        public static final int Lock9View_lock9_enableVibrate = 10;
        public static final int Lock9View_lock9_lineColor = 5;
        public static final int Lock9View_lock9_lineWidth = 6;
        public static final int Lock9View_lock9_nodeAreaExpand = 3;
        public static final int Lock9View_lock9_nodeOnAnim = 4;
        public static final int Lock9View_lock9_nodeOnSrc = 1;
        public static final int Lock9View_lock9_nodeSize = 2;
        public static final int Lock9View_lock9_nodeSrc = 0;
        public static final int Lock9View_lock9_padding = 7;
        public static final int Lock9View_lock9_spacing = 8;
        public static final int Lock9View_lock9_vibrateTime = 11;
        /**
         * Twelve attribute ids; the position of each entry decides which attribute an index reads.
         * For example, index 6 (lineWidth) reads the seventh entry, so reordering this array
         * changes what every index constant means.
         */
        public static final int[] Lock9View = new int[]{2130772244, 2130772245, 2130772246, 2130772247, 2130772248, 2130772249, 2130772250, 2130772251, 2130772252, 2130772253, 2130772254, 2130772255};
    }
}
