/*
 * Builds an 8x8 grid of tappable ImageViews inside the given layout, and turns those squares into
 * a compact position string and back. Each occupied square's tag holds a two-character code: a
 * colour letter (W, or any other letter for black) and then a piece letter. getPosition reads
 * these tags. reset clears every tag and image and then hands a position string to
 * BoardLayout.placePieces. This lets the output of getPosition be fed back into reset to rebuild
 * the same board.
 */
package com.jalmeno.chessps;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalmeno.board.BoardLayout;

// Builds the 8x8 squares of the board and reads and writes the position on them
final class BoardController {

    static final int SIZE = 8;

    final LinearLayout boardLayout;
    // The squares' ids, rows from the top (rank 8), columns from file a
    final Integer[][] squareIds = new Integer[SIZE][SIZE];

    BoardController(final MainScreen screen, final LinearLayout boardLayout) {
        this.boardLayout = boardLayout;
        // The square edge is the screen width divided by 8 using integer division. For example,
        // 1080 px gives 135 px squares, and up to 7 px of width is left over.
        final int squareSize = screen.getResources().getDisplayMetrics().widthPixels / SIZE;

        for (int row = 0; row < SIZE; row++) {
            final LinearLayout rowLayout = new LinearLayout(screen);
            for (int col = 0; col < SIZE; col++) {
                final ImageView square = new ImageView(screen);
                square.setId(View.generateViewId());
                // A square is light when row+col is even, so (0,0) and (7,7) are light and (0,1)
                // is dark.
                square.setBackgroundColor((row + col) % 2 == 0 ? 0xFFBFB5A8 : 0xFF8C7F70);
                square.setOnClickListener(new ImageChooserListener(screen, square));
                rowLayout.addView(square, new LinearLayout.LayoutParams(squareSize, squareSize));
                // Only the generated id is kept. square() looks the view up again through the
                // board layout each time it is called.
                squareIds[row][col] = square.getId();
            }
            boardLayout.addView(rowLayout);
        }
    }

    /**
     * row and col must each be 0..7, or the array access throws.
     */
    ImageView square(final int row, final int col) {
        return boardLayout.findViewById(squareIds[row][col]);
    }

    // Empties every square, then places the pieces of the position string, if there is one
    void reset(final String position) {
        for (int row = 0; row < SIZE; row++) {
            for (int col = 0; col < SIZE; col++) {
                // Resource id 0 removes the image, and a null tag marks the square as empty, which
                // is what getPosition skips.
                square(row, col).setImageResource(0);
                square(row, col).setTag(null);
            }
        }
        if (position != null) {
            BoardLayout.placePieces(squareIds, boardLayout, position);
        }
    }

    // The position string of the squares' tags, with the number of moves, the board's size and the colour mode
    String getPosition() {
        final StringBuilder position = new StringBuilder();
        for (int row = 0; row < SIZE; row++) {
            final StringBuilder white = new StringBuilder();
            final StringBuilder black = new StringBuilder();
            for (int col = 0; col < SIZE; col++) {
                // A tag such as WK is split into its colour character and its piece letter. Any
                // first character other than W goes to the black part, and the piece letter is
                // followed by the column digit.
                final String tag = (String) square(row, col).getTag();
                if (tag != null) {
                    (tag.charAt(0) == 'W' ? white : black).append(tag.charAt(1)).append(col);
                }
            }
            // Each row becomes its white part, then '.', then its black part, and rows are joined
            // by ';' with none before the first. For example, a black V on (0,4) and a white K on
            // (7,4) give .V4;.;.;.;.;.;.;K4.
            position.append(row == 0 ? "" : ";").append(white).append('.').append(black);
        }
        // The trailer appends the move count, the size twice and the colour mode as digits with no
        // separator. For example, 1, 8, 8 and 0 give 1880.
        return position.append(MainScreen.selectedNumber).append(SIZE).append(SIZE).append(MainScreen.colorMode).toString();
    }

}
