/*
 * Holds named sets of view definitions, built once when the class loads, and hands out lightweight
 * registry instances that each point at one set. The static block fills two shared tables keyed by
 * the uppercased registry name. One holds the list of view definition arrays; the other maps each
 * uppercased view title to the title as read from its definition. getRegistry puts references to
 * those tables into a new instance, and resolveName, hasMapping and getMappingNames then answer
 * case-insensitive questions about view titles while getViews exposes the definitions. Only the
 * Outreach set is registered.
 */
package CymeTia;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

public class ViewSchemaRegistry {

	/**
	 * Looks up a view title case-insensitively by uppercasing the alias before probing mappings,
	 * whose keys were uppercased at registration. It returns the title in its registered casing.
	 * For example, if a definition's title option was "CallPurposes", the alias "callpurposes"
	 * becomes "CALLPURPOSES" and yields "CallPurposes". A null, empty or unknown alias returns
	 * null.
	 */
	public String resolveName(String anAlias) {
		String ret = null;
		// Null and empty aliases short-circuit to null instead of reaching toUpperCase, so callers
		// may pass unchecked input.
		if (anAlias != null && anAlias.length() > 0) {
			String aliasUpper = anAlias.toUpperCase();
			if (mappings.containsKey(aliasUpper)) {
				ret = mappings.get(aliasUpper);
			}
		}
		return ret;
	}
	
	/**
	 * Returns the list object held in this instance's field. For a registered name this is the
	 * same list stored in viewsByName, so every instance for that name sees one list and changes
	 * made through it reach them all. For an unknown name it is the instance's own empty list.
	 */
	public List<String[]> getViews() {
		return views;
	}
	
	/**
	 * True exactly when resolveName finds a title, so it shares the same case-insensitivity and
	 * treats null or empty input as unmapped.
	 */
	public boolean hasMapping(String anAlias) {
		String name = this.resolveName(anAlias);
		return (name != null);
	}
	
	/**
	 * Returns the uppercased keys of mappings rather than the titles as read, in Hashtable
	 * enumeration order rather than registration order. The array is sized from size() and then
	 * filled by walking the key enumeration.
	 */
	public String[] getMappingNames() {
		Enumeration names = mappings.keys();
		String[] allNames = new String[mappings.size()];
		int idx = 0;
		while (names.hasMoreElements()) {
			// The cast is needed because the Enumeration is raw; the keys are Strings because
			// mappings is declared String to String.
			allNames[idx++] = (String)names.nextElement();
		}
		return allNames;
	}
	
	/**
	 * Shortcut for getRegistry("Outreach"); each call builds a new instance over the same shared
	 * tables.
	 */
	public static ViewSchemaRegistry getOutreachRegistry() throws ParseException {
		return getRegistry("Outreach");
	}
	
	/**
	 * Case-insensitive check against the names registered by the static block. registryName must
	 * be non-null because it is uppercased before the lookup.
	 */
	public static boolean isRegistered(String registryName) {
		String regNameUpper = registryName.toUpperCase();
		return mappingsByName.containsKey(regNameUpper);
	}
	
	/**
	 * Always returns a new instance, even for an unknown name. In that case the instance keeps its
	 * own empty mappings and views, so resolveName returns null and getViews returns an empty list
	 * instead of failing. For a known name, the instance fields are replaced by references to the
	 * shared tables.
	 */
	public static ViewSchemaRegistry getRegistry(String registryName) throws ParseException {
		String regName = registryName.toUpperCase();
		ViewSchemaRegistry vsr = new ViewSchemaRegistry();
		if (mappingsByName.containsKey(regName)) {
			vsr.mappings = mappingsByName.get(regName);
			// The static block fills viewsByName for the same names as mappingsByName, so the
			// containsKey check on one table covers both lookups.
			vsr.views = viewsByName.get(regName);
		}
		return vsr;
	}
	
	/**
	 * Maps an uppercased registry name to that registry's table of uppercased view title to title
	 * as read. It is filled only by the static block.
	 */
	private static Hashtable<String,Hashtable<String,String>> mappingsByName = new Hashtable<String,Hashtable<String,String>>();

	/**
	 * Maps an uppercased registry name to that registry's list of view definition arrays. It is
	 * keyed the same way as mappingsByName, so getRegistry uses one key for both.
	 */
	private static Hashtable<String,List<String[]>> viewsByName = new Hashtable<>();
	
	/**
	 * These per-instance defaults stay empty unless getRegistry swaps in the shared tables.
	 */
	private Hashtable<String,String> mappings = new Hashtable<String,String>();
	
	private List<String[]> views = new ArrayList<>();
	
	static {
		// Static initialization follows textual order, so this runs after the table initializers
		// declared above it. If this block were moved before those declarations,
		// registerOutreachViews would see null tables.
		registerOutreachViews();
	}

	/**
	 * Private, so instances come only from getRegistry or getOutreachRegistry.
	 */
	private ViewSchemaRegistry() { }

	/**
	 * Builds the Outreach set. The list is stored in viewsByName first and filled afterwards,
	 * which works because the table holds the same list object that addViews appends to. Each
	 * definition's title option is then read through TableDefinition and keyed by its uppercased
	 * form. Two titles differing only in case would collapse into one key, and the later one would
	 * win.
	 */
	private static void registerOutreachViews() {
		ArrayList<String[]> views = new ArrayList<>();
		viewsByName.put("Outreach".toUpperCase(), views);
		addViews(views);
		Hashtable<String,String> mappings = new Hashtable<String,String>();
		for (String[] view : views) {
			// Every definition must yield a non-null title here because it is uppercased. An
			// exception at this point fails the class's static initialization, so no registry can
			// be obtained.
			String title = new TableDefinition(view).getOption("title");
			mappings.put(title.toUpperCase(), title);
		}
		mappingsByName.put("Outreach".toUpperCase(), mappings);
	}
	
	// Each entry is a kind marker followed by alternating attribute names and values.
	private static void addViews(List<String[]> views) {
		// Entries whose titles end in Internal also carry other:isinternal set to true and an
		// other:sparsefields value; the plain entries omit both. Every entry in this method sets
		// isInsertable, isUpdateable and isDeletable to false.
		views.add(new String[] {
				"VIEW", "title", "AccountsInternal", "desc", "Get Details of accounts.",
				"other:select", "accounts", "other:relativexpath", "/json/data/", "other:isinternal", "true",
				"other:sparsefields", "account",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		// Plain entries carry only title, desc, the other:select name and other:relativexpath,
		// followed by the three flags.
		views.add(new String[] {
				"VIEW", "title", "CallDispositions", "desc", "A ready-made collection of call dispositions that help categorize your call logs.",
				"other:select", "callDispositions", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "CallPurposes", "desc", "Get details of ready-made collection of call dispositions that help categorize your call logs.",
				"other:select", "callPurposes", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "Calls", "desc", "Get details of an inbound or outbound call made with a prospect.",
				"other:select", "calls", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "ComplianceRequests", "desc", "Get details of compliance requests.",
				"other:select", "complianceRequests", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "ContentCategories", "desc", "Get details of content categories.",
				"other:select", "contentCategories", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "ContentCategoryMemberships", "desc", "Get details of a record that maps content to a content category.",
				"other:select", "contentCategoryMemberships", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "ContentCategoryOwnerships", "desc", "A record that maps content to a content category.",
				"other:select", "contentCategoryOwnerships", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "Duties", "desc", "An Outreach-suggested role or job duty played by a user in their organization.",
				"other:select", "duties", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "EmailAddress", "desc", "Get details of prospect email addresses.",
				"other:select", "emailAddresses", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "Events", "desc", "Get details of application events, capturing details around the initiator, recipient.",
				"other:select", "events", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "Favorites", "desc", "Get details of a record favorited by a particular user.",
				"other:select", "favorites", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "MailAliases", "desc", "Alternative email name for a mailbox.",
				"other:select", "mailAliases", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "Mailbox", "desc", "Get details of email mailboxes.",
				"other:select", "mailboxes", "other:relativexpath", "json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "Mailings", "desc", "Get details of mailings.",
				"other:select", "mailings", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "OpportunitiesInternal", "desc", "Get details of  opportunity for a sale or pending deal.",
				"other:select", "opportunities", "other:relativexpath", "/json/data/", "other:isinternal", "true",
				"other:sparsefields", "opportunity",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "OpportunityProspectRoles", "desc", "Get details of prospect roles and associated with an opportunity.",
				"other:select", "opportunityProspectRoles", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "OpportunityStages", "desc", "The stage an opportunity is in.",
				"other:select", "opportunityStages", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "Personas", "desc", "A descriptor of a person used for categorizing prospects.",
				"other:select", "personas", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "PhoneNumbers", "desc", "Get details of prospect phone numbers.",
				"other:select", "phoneNumbers", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "Profiles", "desc", "Controls what you can see and do within Outreach.",
				"other:select", "profiles", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "ProspectsInternal", "desc", "Get Details of Prospects.",
				"other:select", "prospects", "other:relativexpath", "/json/data/", "other:isinternal", "true",
				"other:sparsefields", "prospect",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "Recipients", "desc", "Record for a recipient for some communication, such as email.",
				"other:select", "recipients", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "Roles", "desc", "Get details of where you fall within your organizations structure.",
				"other:select", "roles", "other:relativexpath", "/json/data",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "Rulesets", "desc", "A reusable set of behaviors to be applied to sequences.",
				"other:select", "rulesets", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "Sequences", "desc", "Get details of sequences.",
				"other:select", "sequences", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "SequenceStates", "desc", "Get details of sequence states.",
				"other:select", "sequenceStates", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "SequenceSteps", "desc", "Get details of sequence steps.",
				"other:select", "sequenceSteps", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "SequenceTemplates", "desc", "An object used to track which templates are in use by which sequence steps.",
				"other:select", "sequenceTemplates", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "Snippets", "desc", "Piece of an email to be reused in multiple messages.",
				"other:select", "snippets", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "Stages", "desc", "The point in the process used for categorizing prospects.",
				"other:select", "stages", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "TaskPriorities", "desc", "Descriptor of importance used for categorizing tasks.",
				"other:select", "taskPriorities", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "Tasks", "desc", "An item that requires action to complete.",
				"other:select", "tasks", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "Teams", "desc", "Get details of a group of users.",
				"other:select", "teams", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "Templates", "desc", "Get details of reusable templates for building emails.",
				"other:select", "templates", "other:relativexpath", "/json/data/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		// UsersDuties and UsersInternal share the select value users but have different titles, so
		// each gets its own mapping key. This entry's relativexpath reaches below /json/data/ into
		// attributes/duties/, while UsersInternal stays at /json/data/.
		views.add(new String[] {
				"VIEW", "title", "UsersDuties", "desc", "Get details of the individual that uses the application.",
				"other:select", "users", "other:relativexpath", "/json/data/attributes/duties/",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		views.add(new String[] {
				"VIEW", "title", "UsersInternal", "desc", "Get deatils of The individual that uses the application.",
				"other:select", "users", "other:relativexpath", "/json/data/", "other:isinternal", "true",
				"other:sparsefields", "user",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
	}	
	
}
