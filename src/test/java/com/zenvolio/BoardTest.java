/*
 * Unit tests of Board's win detection, full-board check, computer move choice and square-to-cell
 * mapping. Each test builds its board by replaying moves on a freshly initialized one.
 */
package com.zenvolio;

import static org.junit.Assert.*;

import org.junit.Test;

public class BoardTest {

	/**
	 * Moves come in pairs of square and player, so board(4, 1, 5, 1) puts player 1 on squares 4
	 * and 5. Squares run 1 to 9 row by row, and squaresMapToCells checks that 6 is row 1, column
	 * 2.
	 */
	private Board board(int... moves) {
		Board board = new Board();
		board.initialize();
		for (int i = 0; i < moves.length; i += 2)
			board.playerMove(board.getYIndexByPiece(moves[i]), board.getXIndexByPiece(moves[i]), moves[i + 1]);
		return board;
	}

	@Test
	public void linesWinAndNameTheirWinner() {
		Board empty = board();
		assertFalse(empty.checkForWinner());
		assertEquals("", empty.getWinner());

		Board row = board(4, 1, 5, 1, 6, 1);
		assertTrue(row.checkForWinner());
		assertEquals("You", row.getWinner());

		Board column = board(2, 2, 5, 2, 8, 2);
		assertTrue(column.checkForWinner());
		assertEquals("Opponent", column.getWinner());

		Board diagonal = board(3, 2, 5, 2, 7, 2);
		assertTrue(diagonal.checkForWinner());
		assertEquals("Opponent", diagonal.getWinner());
	}

	@Test
	public void fullBoardIsFullWithoutAWinner() {
		// This sequence fills all nine squares, rows 1 2 1 / 1 2 1 / 2 1 2, with no three in a
		// line for either player.
		Board board = board(1, 1, 2, 2, 3, 1, 4, 1, 5, 2, 6, 1, 7, 2, 8, 1, 9, 2);
		assertTrue(board.boardIsFull());
		assertFalse(board.checkForWinner());
		assertFalse(board(1, 1).boardIsFull());
	}

	@Test
	public void computerWinsBeforeItBlocks() {
		// Player 1 threatens square 3, player 2 can win on square 6.
		assertEquals(6, board(1, 1, 2, 1, 4, 2, 5, 2).getSmartJackMove());
		// Only a block: player 1 holds 1 and 5, so 9 blocks the diagonal.
		assertEquals(9, board(1, 1, 5, 1, 2, 2).getSmartJackMove());
		// With no line threatened by either player, the expected move is 0.
		assertEquals(0, board(1, 1, 9, 2).getSmartJackMove());
	}

	@Test
	public void squaresMapToCells() {
		Board board = board();
		assertEquals(1, board.getYIndexByPiece(6));
		assertEquals(2, board.getXIndexByPiece(6));
		assertEquals(0, board.getYIndexByPiece(2));
		assertEquals(1, board.getXIndexByPiece(2));
		board.playerMove(board.getYIndexByPiece(8), board.getXIndexByPiece(8), 2);
		assertEquals(2, board.get(2, 1));
	}
}
