/*
 * Keeps a 3x3 tic-tac-toe grid of ints, where 0 is empty, 1 is the player and 2 is the opponent,
 * and answers questions about it. Moves go in through playerMove, and checkForWinner, getWinner
 * and boardIsFull read the same grid to end a game. getSmartJackMove scans the grid to pick a
 * square numbered 1-9 row by row, which getXIndexByPiece and getYIndexByPiece turn back into
 * indexes. The grid is static, so every Board shares it, and constructing a new Board replaces it
 * for all of them.
 */
package com.zenvolio;

public class Board 
{	
	/**
	 * Indexed [row][column], that is [y][x], in every method.
	 */
	private static int[][] theBoard;
	
	public Board()
	{
		theBoard = new int[3][3];
	}

	/**
	 * Sets every cell back to 0 on the existing array, so a game can restart without a new Board.
	 */
	public void initialize()
	{
		//Initialize array of game board variable.
		for(int i = 0; i < 3; i++)
		{
			for(int j = 0; j < 3; j++)
			{
				theBoard[i][j] = 0;
			}
		}		
	}

	public void playerMove(int yIndex, int xIndex, int playerNum)
	{
		// A move is stored only for player 1 or 2 with indexes below 3; otherwise the grid is left
		// unchanged and a message is printed.
		if((xIndex < theBoard.length) && (yIndex < theBoard.length) && ((playerNum == 1) || (playerNum == 2)))
			theBoard[yIndex][xIndex] = playerNum;
		else
			System.out.println("Failed to enter player move");

	}

	public boolean checkForWinner()
	{
		// Becomes true if any row, column or diagonal holds three equal nonzero values; which
		// player owns the line is left to getWinner.
		boolean flag = false;
		//Check x rows
		for(int i = 0; i < theBoard.length; i++)
		{
			if((theBoard[i][0] == theBoard[i][1]) && (theBoard[i][1] == theBoard[i][2]) && (theBoard[i][0] != 0))
				flag = true;
		}

		// Check y rows
		for(int i = 0; i < theBoard.length; i++)
		{
			if((theBoard[0][i] == theBoard[1][i]) && (theBoard[1][i] == theBoard[2][i]) && (theBoard[0][i] != 0))
				flag = true;
		}

		//Checks diagonals
		if((theBoard[0][0] == theBoard[1][1]) && (theBoard[0][0] == theBoard[2][2]) && (theBoard[0][0] != 0))
			flag = true;

		if((theBoard[0][2] == theBoard[1][1]) && (theBoard[0][2] == theBoard[2][0]) && (theBoard[0][2] != 0))
			flag = true;

		return flag;

	}

	public String getWinner()
	{		
		// Runs the same line checks as checkForWinner but keeps the owning value, and a later
		// matching line overwrites an earlier one. 1 maps to "You", 2 maps to "Opponent", and no
		// winning line leaves the empty string.
		int winningNumber = 0;
		//Check x rows
		for(int i = 0; i < theBoard.length; i++)
		{
			if((theBoard[i][0] == theBoard[i][1]) && (theBoard[i][1] == theBoard[i][2]) && (theBoard[i][0] != 0))
				winningNumber = theBoard[i][0];
		}

		// Check y rows
		for(int i = 0; i < theBoard.length; i++)
		{
			if((theBoard[0][i] == theBoard[1][i]) && (theBoard[1][i] == theBoard[2][i]) && (theBoard[0][i] != 0))
				winningNumber = theBoard[0][i];
		}

		//Checks diagonals
		if((theBoard[0][0] == theBoard[1][1]) && (theBoard[0][0] == theBoard[2][2]) && (theBoard[0][0] != 0))
			winningNumber = theBoard[0][0];

		if((theBoard[0][2] == theBoard[1][1]) && (theBoard[0][2] == theBoard[2][0]) && (theBoard[0][2] != 0))
			winningNumber = theBoard[1][1];

		String playerWon = "";
		if(winningNumber == 1)
			playerWon = "You";
		else if(winningNumber == 2)
			playerWon = "Opponent";

		return playerWon;
	}

	public boolean boardIsFull()
	{
		// Starts true and turns false on any 0 cell, so a board with a winner can also count as
		// full.
		boolean flag = true;
		for(int i = 0; i < theBoard.length; i++)
		{
			for(int j = 0; j < theBoard.length; j++)
			{
				if(theBoard[i][j] == 0)
					flag = false;
			}
		}
		return flag;
	}


	public int getSmartJackMove()
	{
		// These stay -100 when no line qualifies, which reaches the final else and returns 0.
		int xIndex = -100; //out of bounds, for debugging purposes.
		int yIndex = -100; //out of bounds, for debugging purposes.
		int piece = 0;

		//Check player 1 vertical
		for(int i = 0; i < theBoard.length; i++)
		{
			// Cells only hold 0, 1 or 2, so a sum of 2 with no 2 present means two 1s and one
			// empty cell; taking that cell blocks player 1.
			if(((theBoard[0][i] + theBoard[1][i] + theBoard[2][i]) == 2) && (theBoard[0][i] != 2) 
					&& (theBoard[1][i] != 2) && (theBoard[2][i] != 2))
			{		
				for(int j = 0; j < theBoard.length; j++)
				{
					if(theBoard[j][i] == 0)
					{
						yIndex = j;
						xIndex = i;
					}
				}
			}
		}

		//Check player 1 horizontal
		for(int i = 0; i < theBoard.length; i++)
		{
			if(((theBoard[i][0] + theBoard[i][1] + theBoard[i][2]) == 2) && (theBoard[i][0] != 2) 
					&& (theBoard[i][1] != 2) && (theBoard[i][2] != 2))
			{			
				for(int j = 0; j < theBoard.length; j++)
				{
					if(theBoard[i][j] == 0)
					{
						yIndex = i;
						xIndex = j;
					}
				}
			}	
		}

		//Check player 1 diagonal top left to bottom right
		if(((theBoard[0][0] + theBoard[1][1] + theBoard[2][2]) == 2) && (theBoard[0][0] != 2) 
				&& (theBoard[1][1] != 2) && (theBoard[2][2] != 2))
		{
			if(theBoard[0][0] == 0)
			{
				yIndex = 0;
				xIndex = 0;
			}
			else if(theBoard[1][1] == 0)
			{
				yIndex = 1;
				xIndex = 1;
			}
			else if(theBoard[2][2] == 0)
			{
				yIndex = 2;
				xIndex = 2;
			}
		}	

		//Check player 1 diagonal top right to bottom left
		if(((theBoard[0][2] + theBoard[1][1] + theBoard[2][0]) == 2) && (theBoard[0][2] != 2) 
				&& (theBoard[1][1] != 2) && (theBoard[2][0] != 2))
		{
			if(theBoard[0][2] == 0)
			{
				yIndex = 0;
				xIndex = 2;
			}
			else if(theBoard[1][1] == 0)
			{
				yIndex = 1;
				xIndex = 1;
			}
			else if(theBoard[2][0] == 0)
			{
				yIndex = 2;
				xIndex = 0;
			}
		}	
		//Check player 2 vertical
		for(int i = 0; i < theBoard.length; i++)
		{	
			// A sum of 4 with no 1 means two 2s and one empty cell, a winning square for player 2.
			// These checks run after the blocking ones and overwrite their result, so a win is
			// preferred over a block, and among lines of the same kind the last one scanned is
			// kept.
			if(((theBoard[0][i] + theBoard[1][i] + theBoard[2][i]) == 4) && (theBoard[0][i] != 1) 
					&& (theBoard[1][i] != 1) && (theBoard[2][i] != 1))		
			{		
				for(int j = 0; j < theBoard.length; j++)
				{
					if(theBoard[j][i] == 0)
					{
						yIndex = j;
						xIndex = i;
					}
				}
			}
		}

		//Check player 2 horizontal
		for(int i = 0; i < theBoard.length; i++)
		{
			if(((theBoard[i][0] + theBoard[i][1] + theBoard[i][2]) == 4) && (theBoard[i][0] != 1) 
					&& (theBoard[i][1] != 1) && (theBoard[i][2] != 1))
			{
				for(int j = 0; j < theBoard.length; j++)
				{
					if(theBoard[i][j] == 0)
					{
						yIndex = i;
						xIndex = j;
					}
				}
			}	
		}

		//Check player 2 diagonal top left to bottom right
		if(((theBoard[0][0] + theBoard[1][1] + theBoard[2][2]) == 4) && (theBoard[0][0] != 1) 
				&& (theBoard[1][1] != 1) && (theBoard[2][2] != 1))
		{
			if(theBoard[0][0] == 0)
			{
				yIndex = 0;
				xIndex = 0;
			}
			else if(theBoard[1][1] == 0)
			{
				yIndex = 1;
				xIndex = 1;
			}
			else if(theBoard[2][2] == 0)
			{
				yIndex = 2;
				xIndex = 2;
			}
		}	

		//Check player 2 diagonal top right to bottom left
		if(((theBoard[0][2] + theBoard[1][1] + theBoard[2][0]) == 4) && (theBoard[0][2] != 1) 
				&& (theBoard[1][1] != 1) && (theBoard[2][0] != 1))
		{
			if(theBoard[0][2] == 0)
			{
				yIndex = 0;
				xIndex = 2;
			}
			else if(theBoard[1][1] == 0)
			{
				yIndex = 1;
				xIndex = 1;
			}
			else if(theBoard[2][0] == 0)
			{
				yIndex = 2;
				xIndex = 0;
			}
		}	

		// Squares are numbered row by row, so piece = yIndex * 3 + xIndex + 1; for example, yIndex
		// 1 and xIndex 2 give 6.
		if(yIndex == 0 )
		{
			switch(xIndex)
			{
			case 0 : {piece = 1; break;}
			case 1 : {piece = 2; break;}
			case 2 : {piece = 3; break;}
			default: break;			
			}
		}
		else if(yIndex == 1 )
		{
			switch(xIndex)
			{
			case 0 : {piece = 4; break;}
			case 1 : {piece = 5; break;}
			case 2 : {piece = 6; break;}
			default: break;			
			}
		}
		else if(yIndex == 2 )
		{
			switch(xIndex)
			{
			case 0 : {piece = 7; break;}
			case 1 : {piece = 8; break;}
			case 2 : {piece = 9; break;}
			default: break;			
			}
		}
		else
			piece = 0;

		//Return the chosen square (1-9): a winning move for player 2 if any, else a block; 0 if none
		return piece;
	}

	public int get(int y, int x)
	{
		return theBoard[y][x];
	}

	public int getXIndexByPiece(int piece)
	{
		// Defaults to column 2, so 3, 6, 9 and any value outside 1-9, including 0, give 2; piece 5
		// gives 1.
		int xVal = 2;
		if(piece == 1 || piece == 4 || piece == 7)
			xVal = 0;
		else if(piece == 2 || piece == 5 || piece == 8)
			xVal = 1;

		return xVal;
	}

	public int getYIndexByPiece(int piece)
	{
		// Rows 1-3 give 0, 4-6 give 1, and anything else gives 2. Piece 6 gives row 1 and, with
		// getXIndexByPiece, column 2, reversing getSmartJackMove's numbering.
		int yVal = 2;
		if(piece == 1 || piece == 2 || piece == 3)
			yVal = 0;
		else if(piece == 4 || piece == 5 || piece == 6)
			yVal = 1;

		return yVal;
	}
}
