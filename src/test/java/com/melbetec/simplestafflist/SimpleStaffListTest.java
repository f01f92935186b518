/*
 * Runs the plug-in through the stub Server: run writes config.yml into a temporary plugins folder,
 * starts a server, feeds it console lines (joins with permissions, quits, commands, clicks,
 * reload) and returns everything they print. Most tests compare that output exactly, while the
 * last calls Main.getSlots and Main.partition directly.
 */
package com.melbetec.simplestafflist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SimpleStaffListTest {
	/**
	 * Words after join become the player's permissions; the tests show that stafflist.staff puts a
	 * player on the list and stafflist.use lets them open it.
	 */
	static final String A = "A join stafflist.staff stafflist.use", B = "B join stafflist.staff", C = "C join stafflist.staff";

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private Path config;

	// Runs the console lines on a server over this config.yml; returns what they print.
	private String run(String text, String... lines) throws Exception {
		// The folder must match the name in plugin.yml, because JavaPlugin.init looks for
		// config.yml there; start reads this saved path back afterwards.
		config = Files.createDirectories(plugins.getRoot().toPath().resolve("SimpleStaffList")).resolve("config.yml");
		Files.write(config, text.getBytes());
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			Server server = new Server(plugins.getRoot());
			for (String line : lines)
				server.perform(line);
		} finally {
			// Restored in finally, so a line that throws still gives back the real output stream.
			System.setOut(console);
		}
		return out.toString();
	}

	@Test
	public void start() throws Exception {
		// Only the reload prints anything: B is notified, and D, who lacks the staff permission,
		// is not.
		assertEquals("B: You have been added to the stafflist because of a reload.\n", run("", B, "D join", "reload"));
		String written = new String(Files.readAllBytes(config));
		// The reload must have saved each default into the file that began empty.
		for (String key : "notifyAdd useGUI useList staffName invName headsPerPage perListPage aliases".split(" "))
			assertTrue(key, written.contains(key + ":"));
	}

	@Test
	public void joinAndQuit() throws Exception {
		assertEquals("A: Online Staff: A, C\n", run("useGUI: false", A, B, C, "D join", "B quit", "A /stafflist"));
	}

	@Test
	public void oneLine() throws Exception {
		assertEquals("A: No staff are online\nD: You do not have permission to do that!\n",
				run("useGUI: false", "A join stafflist.use", "A /stafflist", "D join stafflist.staff", "D /stafflist"));
	}

	@Test
	public void pagedList() throws Exception {
		String[] lines = {A, B, C, "A /stafflist", "A /stafflist 2", "A /stafflist 9", "A /stafflist x"};
		// Three staff at two per page split into [A, B] and [C]; page 9 shows the last page, and x
		// is refused.
		assertEquals("A: Online Staff - Page 1: \nA: A\nA: B\nA: Online Staff - Page 2: \nA: C\nA: Online Staff - Page 2: \nA: C\n"
				+ "A: Please use a number only for the page\n", run("useGUI: false\nuseList: true\nperListPage: 2", lines));
		assertTrue(run("useGUI: false\nuseList: true\nperListPage: 0", lines).startsWith("A: Online Staff: \nA: A\nA: B\nA: C\n"));
	}

	@Test
	public void gui() throws Exception {
		// Two heads need 18 slots, Exit sits at slot 13, and the console is refused the GUI.
		assertEquals("A opens Online Staff - Page 1 (18 slots)\n  slot 0: SKULL_ITEM:3 x1 head of A\n  slot 1: SKULL_ITEM:3 x1 head of B\n"
				+ "  slot 13: REDSTONE_BLOCK:0 x1 \"Exit\"\nconsole: You must be a player to use that command!\n",
				run("", A, B, "A /stafflist", "console /stafflist"));
	}

	@Test
	public void guiClicks() throws Exception {
		// One head per page gives P1 and P2, with Next at 53 and Previous at 44; a handler's own
		// output prints before its click line, and only the click at 49 closes the inventory.
		String shown = run("headsPerPage: 1\ninvName: P{page}", A, B, "A /stafflist", "A click 53", "A click 44", "A click 0", "A click 49");
		String next = "  slot 53: PAPER:0 x1 \"Next Page\"\n";
		assertEquals("A opens P1 (54 slots)\n" + next + "A opens P2 (54 slots)\n  slot 44: PAPER:0 x1 \"Previous Page\"\nA click 53: cancelled\n"
				+ "A opens P1 (54 slots)\n" + next + "A click 44: cancelled\nA click 0: cancelled\nA closes the inventory\nA click 49: cancelled\n",
				shown.replaceAll("  slot \\d+: [SR].*\n", ""));
	}

	@Test
	public void alias() throws Exception {
		assertEquals("A: Online Staff: A\n", run("useGUI: false", A, "A /sl"));
	}

	@Test
	public void slotsAndPartition() {
		Main main = new Main();
		// Each expected size is enough rows of 9 for the heads plus one more row: 10 staff need 2
		// rows, plus 1, giving 27.
		int[] staff = {9, 10, 18, 19, 27, 28, 36, 37, 45}, slots = {18, 27, 27, 36, 36, 45, 45, 54, 54};
		for (int i = 0; i < staff.length; i++)
			assertEquals(slots[i], main.getSlots(staff[i]));
		assertEquals("[[a, b], [c, d], [e]]", main.partition(Arrays.asList("a", "b", "c", "d", "e"), 2).toString());
	}
}
