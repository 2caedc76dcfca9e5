/*
 * Serializable tree for one bus route: NavResult holds candidate NavLines, each a list of NavSteps
 * with their way points, plus a NavTaxi price. The index fields mark which line and which step are
 * current.
 */
package com.dorrevik.lib.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A bus route: its lines, the chosen line and the taxi price. Sent to the watch as JSON.
 */
public class NavResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public ArrayList<NavLine> lines;
	/**
	 * A plain int; nothing here checks it against the size of lines, and the same holds for
	 * currentStepIndex against steps.
	 */
	public int currentLineIndex;
	public NavTaxi taxi;
	public String startName;
	public String endName;

	public static class NavLine implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<NavStep> steps;
		public int currentStepIndex;
		/** minutes */
		public int duration;
		public int cost;
	}

	public static class NavStep implements Serializable {
		private static final long serialVersionUID = 1L;
		public String stepInstruction;
		public boolean isVehicle;
		public MapLocation startPoint;
		public String entraceName;
		public String exitName;
		public List<MapLocation> wayPoints;
	}

	public static class NavTaxi implements Serializable {
		private static final long serialVersionUID = 1L;
		public int totalPrice;
	}
}
