package CymeTia;

import java.util.ArrayList;

/**
 * Holds a primary session, a secondary session and a growing list of items; each setter replaces
 * the stored session, and addItem appends in order and keeps duplicates.
 */
class SessionHolder {
	private Session bottomSession = null;
	private Session topSession = null;
	private ArrayList<SessionItem> items = new ArrayList<>();

	public void setPrimary(Session bottomSession) {
		this.bottomSession = bottomSession;
	}

	public void setSecondary(Session topSession) {
		this.topSession = topSession;
	}

	public void addItem(SessionItem item) {
		this.items.add(item);
	}
}
