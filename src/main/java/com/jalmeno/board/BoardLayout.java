/*
 * Parses a compact position string and paints the pieces it lists onto a grid of ImageViews, using
 * idArray[row][col] to find each square's view id. placePieces first reads the row and column
 * counts from the string's four-character trailer into static fields, then walks the body once and
 * sets a drawable and a two-letter tag per piece. Squares the string does not name are never
 * touched, so their earlier images stay. getRowCount and getColCount return the values from the
 * latest call, or 0 before any call.
 */
package com.jalmeno.board;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalmeno.chessps.R;

public final class BoardLayout {

    private static int colCount = 0;
    private static int rowCount = 0;

    public static void placePieces(Integer[][] idArray, LinearLayout layout, String position) {
        // The trailer is the last four characters. The one at length-3 is the row count and the
        // one at length-2 the column count, each a single digit, and the first and last trailer
        // characters are ignored. Example: for "K1.B0;H2-34-", rowCount becomes 3, colCount
        // becomes 4, and the body kept is "K1.B0;H2".
        colCount = Integer.parseInt(position.substring(position.length()-2, position.length()-1));
        rowCount = Integer.parseInt(position.substring(position.length()-3, position.length()-2));
        position = position.substring(0, position.length()-4);


        boolean isWhite = true;
        int row = 0;


        for (int j = 0; j < position.length(); j++) {
            final char c = position.charAt(j);

            // A ';' starts the next row and switches back to white, while a '.' switches to black
            // for the rest of that row.
            if (';' == c) {
                row++;
                isWhite = true;
                continue;
            } else if ('.' == c) {
                isWhite = false;
                continue;
            }

            // The digit after the piece letter is the column index
            int col = Integer.parseInt(position.substring(j + 1, j + 2));
            // Each piece is a letter followed by a one-digit column, so columns above 9 cannot be
            // expressed. Tracing "K1.B0;H2": WK goes to row 0 col 1, BB to row 0 col 0, and after
            // the ';' WH goes to row 1 col 2.
            final ImageView iv = layout.findViewById(idArray[row][col]);

            if (isWhite) {
                switch (c) {
                    case 'B':
                        iv.setImageResource(R.drawable.wb);
                        iv.setTag("WB");
                        break;
                    case 'H':
                        iv.setImageResource(R.drawable.wh);
                        iv.setTag("WH");
                        break;
                    case 'K':
                        iv.setImageResource(R.drawable.wk);
                        iv.setTag("WK");
                        break;
                    case 'F':
                        iv.setImageResource(R.drawable.wf);
                        iv.setTag("WF");
                        break;
                    case 'G':
                        iv.setImageResource(R.drawable.wg);
                        iv.setTag("WG");
                        break;
                    case 'V':
                        iv.setImageResource(R.drawable.wv);
                        iv.setTag("WV");
                        break;
                    default:
                        break;
                }
            } else {
                switch (c) {
                    case 'B':
                        iv.setImageResource(R.drawable.bb);
                        iv.setTag("BB");
                        break;
                    case 'H':
                        iv.setImageResource(R.drawable.bh);
                        iv.setTag("BH");
                        break;
                    case 'K':
                        iv.setImageResource(R.drawable.bk);
                        iv.setTag("BK");
                        break;
                    case 'F':
                        iv.setImageResource(R.drawable.bf);
                        iv.setTag("BF");
                        break;
                    case 'G':
                        iv.setImageResource(R.drawable.bg);
                        iv.setTag("BG");
                        break;
                    case 'V':
                        iv.setImageResource(R.drawable.bv);
                        iv.setTag("BV");
                        break;
                    default:
                        break;
                }
            }

            // Skips the column digit already read, so the loop's own increment lands on the next
            // letter or separator; an unrecognised letter still consumes its digit.
            j++;
        }
    }

    public static int getRowCount() {
        return rowCount;
    }

    public static int getColCount() {
        return colCount;
    }
}
