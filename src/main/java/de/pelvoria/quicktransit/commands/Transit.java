/*
 * Handles the /transit command, with which players set up a menu for each world in the plugin
 * configuration and open it. With no arguments, a player whose world name is a top-level config
 * key gets the menu that Inv builds from that section. With arguments, the first one or two words
 * choose a subcommand. It edits either the world's section or one entry under its objects map,
 * saves the config, and reports back through texts looked up in Lang. All slot subcommands act on
 * one selected slot id, which only "slot set" changes and which lives in this executor rather than
 * in the config. Input that matches no subcommand falls through to the help text.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Inv;
import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

/**
 * An instance holds its plugin reference and the selected slot for as long as it lives. The slot
 * is not keyed by player, so every sender handled by the same instance shares one selection. It
 * starts at 1 again whenever a new Transit is constructed, and it is never written to the config.
 */
public class Transit implements CommandExecutor {

	/**
	 * Supplies the configuration that every subcommand reads and writes, and is handed to each
	 * Lang and Inv created below.
	 */
	private Main main;

	/**
	 * Only stores the plugin instance; slot already gets its starting value of 1 from its
	 * declaration.
	 */
	public Transit(Main instance) {
		main = instance;
	}

	// currently selected slot id
	private int slot = 1;

	/**
	 * Checks run in this nesting order: command name, argument count, args[0] (and args[1] for
	 * slot subcommands), permission, whether the sender is a Player, then whether the world's
	 * section and the selected slot entry exist. Each failed check sends one red message and ends
	 * the branch. Every ((Player) sender) cast sits inside an instanceof Player test. The
	 * suppressed deprecation warnings come from the numeric item id and data calls used for items.
	 */
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		// check if its transit
		if (command.getName().equalsIgnoreCase("transit")) {
			// check argument length
			if (args.length == 0) {
				// check permissions
				if (sender.hasPermission("transit.use")) {
					// The menu is looked up by the sender's world, so only players can open it;
					// console senders get errors.noplayer.
					if (sender instanceof Player) {
						// opens the menu
						if (main.getConfig().contains(
								((Player) sender).getWorld().getName())) {
							// fromConfig gets the player and their current world. The contains
							// test above means it is only reached when that world has a section.
							new Inv(this.main).fromConfig(((Player) sender),
									((Player) sender).getWorld());
						}
						// error no transit in this world
						else {
							// get lang
							Lang lang = new Lang(main);
							// %w is replaced with the world name before the & codes are
							// translated. Colour codes written in the lang text can therefore
							// recolour the line after the red prefix.
							sender.sendMessage(ChatColor.RED
									+ ChatColor.translateAlternateColorCodes(
											'&',
											lang.getLang().getString(
													"errors.notransit")
													.replace(
															"%w",
															((Player) sender)
																	.getWorld()
																	.getName())));
						}
					}
					// error only by player
					else {
						// get lang
						Lang lang = new Lang(main);
						// On the bare command this is reached only after transit.use has passed,
						// because the permission test wraps the player test.
						sender.sendMessage(ChatColor.RED
								+ ChatColor.translateAlternateColorCodes('&',
										lang.getLang()
												.getString("errors.noplayer")));
					}
				}
				// error no permission
				else {
					// get lang
					Lang lang = new Lang(main);
					// Permission is checked before sender type, so a console without transit.use
					// gets errors.nopermission rather than errors.noplayer.
					sender.sendMessage(ChatColor.RED
							+ ChatColor.translateAlternateColorCodes('&', lang
									.getLang()
									.getString("errors.nopermission")));
				}
				// return
				return true;
			} else {
				// check arguments
				// create transit
				if (args[0].equalsIgnoreCase("create")) {
					// check permissions
					if (sender.hasPermission("transit.create")) {
						// create needs a player, because both the world key and the recipient of
						// the hand-out item come from the sender. Extra words after create are
						// ignored.
						if (sender instanceof Player) {
							// create only runs when the world has no section yet. Running it a
							// second time in the same world gives errors.atransit and leaves the
							// stored values as they were.
							if (!main.getConfig().contains(
									((Player) sender).getWorld().getName())) {
								// create Transit
								// get lang
								Lang lang = new Lang(main);
								// A transit exists exactly when its world-name key exists.
								// Creating one writes name, item id, type and one row. The default
								// name is stored as written in lang.yml.
								main.getConfig().set(
										((Player) sender).getWorld().getName()
												+ ".name",
										lang.getLang().getString(
												"gui.defaultname"));
								// Numeric item id for the transit. The item subcommand later
								// overwrites it, together with .type, from the item in the
								// player's hand.
								main.getConfig().set(
										((Player) sender).getWorld().getName()
												+ ".item", 345);
								// Data value 0 for the default item. .item and .type together
								// describe one item, and the item subcommand always updates both.
								main.getConfig().set(
										((Player) sender).getWorld().getName()
												+ ".type", 0);
								// One row to start with, so slot set accepts only ids 1 to 9 until
								// lines is raised.
								main.getConfig().set(
										((Player) sender).getWorld().getName()
												+ ".lines", 1);
								// The section is saved before the item is built, so it is stored
								// even if the steps that build and hand out the item do not
								// complete.
								main.saveConfig();
								// create the transit item
								ItemStack item = new ItemStack(Material
										.getMaterial(main.getConfig().getInt(
												((Player) sender).getWorld()
														.getName()
														+ ".item")));
								// The item is built by reading .item and .type back from the
								// config rather than from the literals above, so it matches what
								// was just stored.
								item.setData(new MaterialData(main.getConfig()
										.getInt(((Player) sender).getWorld()
												.getName()
												+ ".type")));
								// getItemMeta hands back a copy. The display name set on it only
								// reaches the item through the setItemMeta call below.
								ItemMeta meta = item.getItemMeta();
								// The yellow prefix comes first, so a colour code inside
								// gui.defaultitemname takes over from that point in the name.
								meta.setDisplayName(ChatColor.YELLOW
										+ ChatColor
												.translateAlternateColorCodes(
														'&',
														lang.getLang()
																.getString(
																		"gui.defaultitemname")));
								item.setItemMeta(meta);

								// add to inv
								((Player) sender).getInventory().addItem(item);
								// message
								sender.sendMessage(ChatColor.GREEN
										+ ChatColor
												.translateAlternateColorCodes(
														'&',
														lang.getLang()
																.getString(
																		"success.created")
																.replace(
																		"%w",
																		((Player) sender)
																				.getWorld()
																				.getName())));
							} else {
								// error a transit already exists
								// get lang
								Lang lang = new Lang(main);
								// errors.atransit is sent when the world already has a section; %w
								// names that world.
								sender.sendMessage(ChatColor.RED
										+ ChatColor.translateAlternateColorCodes(
												'&',
												lang.getLang()
														.getString(
																"errors.atransit")
														.replace(
																"%w",
																((Player) sender)
																		.getWorld()
																		.getName())));

							}
						} else {
							// get lang
							Lang lang = new Lang(main);
							// A console gets this only after passing transit.create, because
							// permission is tested first.
							sender.sendMessage(ChatColor.RED
									+ ChatColor.translateAlternateColorCodes(
											'&',
											lang.getLang()
													.getString(
															"errors.noplayer")));
						}
					} else {
						// get lang
						Lang lang = new Lang(main);
						sender.sendMessage(ChatColor.RED
								+ ChatColor.translateAlternateColorCodes(
										'&',
										lang.getLang().getString(
												"errors.nopermission")));
					}
					// return
					return true;
					// delete
				} else if (args[0].equalsIgnoreCase("delete")) {
					// check permissions
					if (sender.hasPermission("transit.delete")) {
						// delete needs a player because the section to remove is picked by the
						// sender's current world.
						if (sender instanceof Player) {
							// Setting the world key to null below removes the whole section in one
							// step, including every slot under objects. The in-memory selected
							// slot is left unchanged.
							if (main.getConfig().contains(
									((Player) sender).getWorld().getName())) {
								// delete Transit
								// set config
								main.getConfig()
										.set(((Player) sender).getWorld()
												.getName(), null);
								// Saving makes the removal permanent. Afterwards the bare command
								// in this world answers errors.notransit, and create can be used
								// again.
								main.saveConfig();
								// message
								Lang lang = new Lang(main);
								// The success text names the world that lost its transit through
								// %w.
								sender.sendMessage(ChatColor.GREEN
										+ ChatColor.translateAlternateColorCodes(
												'&',
												lang.getLang()
														.getString(
																"success.deleted")
														.replace(
																"%w",
																((Player) sender)
																		.getWorld()
																		.getName())));
							} else {
								// error no transit in this world
								// get lang
								Lang lang = new Lang(main);
								// Deleting in a world without a section changes nothing and
								// reports errors.notransit.
								sender.sendMessage(ChatColor.RED
										+ ChatColor.translateAlternateColorCodes(
												'&',
												lang.getLang()
														.getString(
																"errors.notransit")
														.replace(
																"%w",
																((Player) sender)
																		.getWorld()
																		.getName())));
							}
						} else {
							// error no player
							// get lang
							Lang lang = new Lang(main);
							sender.sendMessage(ChatColor.RED
									+ ChatColor.translateAlternateColorCodes(
											'&',
											lang.getLang()
													.getString(
															"errors.noplayer")));
						}
					} else {
						// error no permission
						// get lang
						Lang lang = new Lang(main);
						sender.sendMessage(ChatColor.RED
								+ ChatColor.translateAlternateColorCodes(
										'&',
										lang.getLang().getString(
												"errors.nopermission")));
					}
					// return
					return true;
					// name
				} else if (args[0].equalsIgnoreCase("name")) {
					// check permission
					if (sender.hasPermission("transit.name")) {
						// name joins every word after "name" into one string. The argument count
						// is tested before the section, so "/transit name" alone gives the usage
						// line even in a world without a transit.
						if (sender instanceof Player) {
							// check argl
							if (args.length >= 2) {
								if (main.getConfig().contains(
										((Player) sender).getWorld().getName())) {
									// change name
									// build name
									String name = "";
									// Words from args[1] onward are joined with single spaces, and
									// every underscore in a word also becomes a space. "/transit
									// name Main_Hub &aEast" gives "Main Hub &aEast".
									for (int i = 1; i < args.length; i++) {
										name += args[i].replace("_", " ");
										// The separator is added only between words, so the built
										// name never ends with a space.
										if (i + 1 < args.length) {
											name += " ";
										}
									}
									// set name
									main.getConfig()
											.set(((Player) sender).getWorld()
													.getName() + ".name",
													ChatColor
															.translateAlternateColorCodes(
																	'&', name));
									// The name stored just above was first passed through
									// translateAlternateColorCodes, so its colour codes are saved
									// in translated form. Slot names, set further down, are stored
									// as typed.
									main.saveConfig();
									// message
									Lang lang = new Lang(main);
									// success.changed is shared by every edit subcommand and takes
									// no placeholder.
									sender.sendMessage(ChatColor.GREEN
											+ ChatColor.translateAlternateColorCodes(
													'&',
													lang.getLang().getString(
															"success.changed")));
								} else {
									// error no transit
									// get lang
									Lang lang = new Lang(main);
									// name cannot create a section; only create makes one, so in a
									// world without it nothing is written.
									sender.sendMessage(ChatColor.RED
											+ ChatColor.translateAlternateColorCodes(
													'&',
													lang.getLang()
															.getString(
																	"errors.notransit")
															.replace(
																	"%w",
																	((Player) sender)
																			.getWorld()
																			.getName())));

								}
							} else {
								// error no name
								sender.sendMessage(ChatColor.RED
										+ "Usage: /transit name <name> ...");
							}
						} else {
							// error no player
							// get lang
							Lang lang = new Lang(main);
							sender.sendMessage(ChatColor.RED
									+ ChatColor.translateAlternateColorCodes(
											'&',
											lang.getLang()
													.getString(
															"errors.noplayer")));
						}
					} else {
						// error no permission
						// get lang
						Lang lang = new Lang(main);
						sender.sendMessage(ChatColor.RED
								+ ChatColor.translateAlternateColorCodes(
										'&',
										lang.getLang().getString(
												"errors.nopermission")));
					}
					// return
					return true;
					// lines
				} else if (args[0].equalsIgnoreCase("lines")) {
					// permission
					if (sender.hasPermission("transit.lines")) {
						if (sender instanceof Player) {
							// lines takes exactly one number. Any other word count gives the usage
							// line, and this is checked before the section is.
							if (args.length == 2) {
								if (main.getConfig().contains(
										((Player) sender).getWorld().getName())) {
									// The row count is accepted only from 1 to 6. "slot set"
									// allows 9 slots per row, so 6 rows allow slot ids up to 54.
									// A value that is not a number gets the same message as one
									// out of range.
									try {
										// This parse only validates the text. Its result is
										// discarded, and the same text is parsed again below.
										Integer.parseInt(args[1]);
									} catch (NumberFormatException e) {
										Lang lang = new Lang(main);
										sender.sendMessage(ChatColor.RED
												+ ChatColor.translateAlternateColorCodes(
														'&',
														lang.getLang()
																.getString(
																		"errors.muchlines")));
										// Returning here keeps the code below from parsing text
										// that was just shown not to be a number, which would
										// throw.
										return true;
									}
									if (Integer.parseInt(args[1]) >= 1
											&& Integer.parseInt(args[1]) <= 6) {
										// change lines
										main.getConfig().set(
												((Player) sender).getWorld()
														.getName() + ".lines",
												Integer.parseInt(args[1]));
										// Saved straight away. Slots already selected or created
										// with higher ids stay in the config even if the row count
										// is lowered.
										main.saveConfig();
										// message
										// get lang
										Lang lang = new Lang(main);
										sender.sendMessage(ChatColor.GREEN
												+ ChatColor
														.translateAlternateColorCodes(
																'&',
																lang.getLang()
																		.getString(
																				"success.changed")));
									} else {
										// error too much lines
										// get lang
										Lang lang = new Lang(main);
										sender.sendMessage(ChatColor.RED
												+ ChatColor.translateAlternateColorCodes(
														'&',
														lang.getLang()
																.getString(
																		"errors.muchlines")));
									}
								} else {
									// error no transit
									// get lang
									Lang lang = new Lang(main);
									// A row count can only be stored once create has made the
									// world's section.
									sender.sendMessage(ChatColor.RED
											+ ChatColor
													.translateAlternateColorCodes(
															'&',
															lang.getLang()
																	.getString(
																			"errors.notransit")
																	.replace(
																			"%w",
																			((Player) sender)
																					.getWorld()
																					.getName())));

								}
							} else {
								// error no lines specified
								sender.sendMessage(ChatColor.RED
										+ "Usage: /transit lines <lines>");
							}
						} else {
							// error no player
							// get lang
							Lang lang = new Lang(main);
							sender.sendMessage(ChatColor.RED
									+ ChatColor.translateAlternateColorCodes(
											'&',
											lang.getLang()
													.getString(
															"errors.noplayer")));
						}
					} else {
						// error no permission
						// get lang
						Lang lang = new Lang(main);
						sender.sendMessage(ChatColor.RED
								+ ChatColor.translateAlternateColorCodes(
										'&',
										lang.getLang().getString(
												"errors.nopermission")));
					}
					// return
					return true;
					// item
				} else if (args[0].equalsIgnoreCase("item")) {
					// permission
					if (sender.hasPermission("transit.item")) {
						// item copies the id and data value of the item in the player's hand into
						// the world's section. Unlike slot item, it does not store the stack size.
						if (sender instanceof Player) {
							// check transit
							if (main.getConfig().contains(
									((Player) sender).getWorld().getName())) {
								// set item
								if (((Player) sender).getItemInHand()
										.getTypeId() != 0) {
									// Reached only when the held item's id is not 0; that id
									// becomes the transit's .item.
									main.getConfig()
											.set(((Player) sender).getWorld()
													.getName() + ".item",
													((Player) sender)
															.getItemInHand()
															.getTypeId());
									// The held item's data value goes to .type, the same key that
									// create fills with 0.
									main.getConfig()
											.set(((Player) sender).getWorld()
													.getName() + ".type",
													((Player) sender)
															.getItemInHand()
															.getData()
															.getData());
									main.saveConfig();
								} else {
									// error no item in hand
									// get lang
									Lang lang = new Lang(main);
									// An id of 0 counts as no item in hand and gets errors.noitem;
									// neither key is written.
									sender.sendMessage(ChatColor.RED
											+ ChatColor.translateAlternateColorCodes(
													'&',
													lang.getLang().getString(
															"errors.noitem")));
									// Returning here skips the shared success message that follows
									// the if/else.
									return true;
								}
								// message
								// get lang
								Lang lang = new Lang(main);
								// Sent only on the path that wrote both .item and .type.
								sender.sendMessage(ChatColor.GREEN
										+ ChatColor.translateAlternateColorCodes(
												'&',
												lang.getLang().getString(
														"success.changed")));
							} else {
								// error no transit in this world
								// get lang
								Lang lang = new Lang(main);
								// item does not create a missing section; it only reports
								// errors.notransit.
								sender.sendMessage(ChatColor.RED
										+ ChatColor.translateAlternateColorCodes(
												'&',
												lang.getLang()
														.getString(
																"errors.notransit")
														.replace(
																"%w",
																((Player) sender)
																		.getWorld()
																		.getName())));

							}
						} else {
							// error no player
							// get lang
							Lang lang = new Lang(main);
							sender.sendMessage(ChatColor.RED
									+ ChatColor.translateAlternateColorCodes(
											'&',
											lang.getLang()
													.getString(
															"errors.noplayer")));
						}
					} else {
						// error no permission
						// get lang
						Lang lang = new Lang(main);
						sender.sendMessage(ChatColor.RED
								+ ChatColor.translateAlternateColorCodes(
										'&',
										lang.getLang().getString(
												"errors.nopermission")));
					}
					// return
					return true;
					// slot
				} else if (args[0].equalsIgnoreCase("slot") && args.length == 1) {
					// no slot args specified
					sender.sendMessage(ChatColor.RED
							+ "Try: /transit slot set <slotid>");
					// return
					return true;
					// set slot
				} else if (args[0].equalsIgnoreCase("slot")
						&& args[1].equalsIgnoreCase("set")) {
					// check permission
					if (sender.hasPermission("transit.slot.set")) {
						// args[1] exists here because a lone "slot" was answered by the branch
						// before. Permission and sender type are checked before the argument
						// count, and set needs exactly one id after it.
						if (sender instanceof Player) {
							// check properly arguments
							if (args.length == 3) {
								// check slot id greater than 0 and less than
								// maximum
								if (main.getConfig().contains(
										((Player) sender).getWorld().getName())) {
									// Valid ids run from 1 to 9 times the world's .lines. For
									// example, lines 3 allows 1 to 27. The bound is read only when
									// this command runs, so changing lines later does not touch an
									// already selected slot. A value that is not a number gets the same
									// message as one out of range.
									try {
										// A parse that only validates, as in lines; the value is
										// parsed again for the range test.
										Integer.parseInt(args[2]);
									} catch (NumberFormatException e) {
										Lang lang = new Lang(main);
										// The rejected text itself fills %s, so the player sees
										// exactly what they typed.
										sender.sendMessage(ChatColor.RED
												+ ChatColor.translateAlternateColorCodes(
														'&',
														lang.getLang()
																.getString(
																		"errors.noslot")
																.replace("%s", args[2])));
										// The early return keeps the range test below from parsing
										// the same invalid text again.
										return true;
									}
									// If .lines is absent, getInt yields 0, which makes the upper
									// bound 0 so that no id passes.
									if (Integer.parseInt(args[2]) >= 1
											&& Integer.parseInt(args[2]) <= 9 * main
													.getConfig()
													.getInt(((Player) sender)
															.getWorld()
															.getName()
															+ ".lines")) {
										// get lang
										Lang lang = new Lang(main);
										// This is the only assignment of slot. It does not check
										// that objects.<slot> exists, so a later slot create can
										// fill that id.
										slot = Integer.parseInt(args[2]);
										// The confirmation shows the parsed number rather than the
										// raw text, so "/transit slot set 07" reports 7.
										sender.sendMessage(ChatColor.GREEN
												+ ChatColor
														.translateAlternateColorCodes(
																'&',
																lang.getLang()
																		.getString(
																				"success.slotsetted")
																		.replace(
																				"%s",
																				slot
																						+ "")));
									} else {
										// error no slot
										// get lang
										Lang lang = new Lang(main);
										sender.sendMessage(ChatColor.RED
												+ ChatColor
														.translateAlternateColorCodes(
																'&',
																lang.getLang()
																		.getString(
																				"errors.noslot")
																		.replace(
																				"%s",
																				args[2])));

									}
								} else {
									// error no transit
									// get lang
									Lang lang = new Lang(main);
									sender.sendMessage(ChatColor.RED
											+ ChatColor
													.translateAlternateColorCodes(
															'&',
															lang.getLang()
																	.getString(
																			"errors.notransit")
																	.replace(
																			"%w",
																			((Player) sender)
																					.getWorld()
																					.getName())));

								}
							} else {
								// error wrong argument length
								sender.sendMessage(ChatColor.RED
										+ "Usage: /transit slot set <slotid>");
							}
							// return
							return true;
						} else {
							// error no player
							// get lang
							Lang lang = new Lang(main);
							sender.sendMessage(ChatColor.RED
									+ ChatColor.translateAlternateColorCodes(
											'&',
											lang.getLang()
													.getString(
															"errors.noplayer")));
						}
					} else {
						// error no permission
						// get lang
						Lang lang = new Lang(main);
						sender.sendMessage(ChatColor.RED
								+ ChatColor.translateAlternateColorCodes(
										'&',
										lang.getLang().getString(
												"errors.nopermission")));
					}
					// return
					return true;
					// create slot
				} else if (args[0].equalsIgnoreCase("slot")
						&& args[1].equalsIgnoreCase("create")) {
					// check permission
					if (sender.hasPermission("transit.slot.create")) {
						// slot create fills the selected id with defaults. It refuses with
						// errors.aslot when objects.<slot> already exists, so an edited slot is
						// never replaced. Words after "create" are ignored.
						if (sender instanceof Player) {
							// check transit
							if (main.getConfig().contains(
									((Player) sender).getWorld().getName())) {
								// check slot contains
								if (!main.getConfig().contains(
										((Player) sender).getWorld().getName()
												+ ".objects." + slot)) {
									// create slot
									// get lang
									Lang lang = new Lang(main);
									// The default name gets a "&b" prefix and stays untranslated
									// in the config.
									main.getConfig().set(
											((Player) sender).getWorld()
													.getName()
													+ ".objects." + slot
													+ ".name",
											"&b"
													+ lang.getLang().getString(
															"gui.slotdefaultname"));
									// The default lore is a one-element list. slot lore later
									// replaces it with a list split on &n.
									main.getConfig().set(
											((Player) sender).getWorld()
													.getName()
													+ ".objects." + slot
													+ ".lore",
											Arrays.asList(lang
													.getLang()
													.getString(
															"gui.slotdefaultlore")));
									// Numeric item id given to every new slot; slot item later
									// replaces it along with .type and .amount.
									main.getConfig().set(
											((Player) sender).getWorld()
													.getName()
													+ ".objects." + slot
													+ ".item", 160);
									// Math.random() returns a value in [0, 1), so flooring it
									// times 15 gives a whole number from 0 to 14. For example,
									// 0.52 × 15 = 7.8 gives 7, so each new slot gets a random data
									// value.
									main.getConfig()
											.set(((Player) sender).getWorld()
													.getName()
													+ ".objects."
													+ slot
													+ ".type",
													(int) Math.floor(Math
															.random() * 15));
									// No .amount is written here; that key only appears once slot
									// item has run on the slot.
									main.saveConfig();
									// message
									sender.sendMessage(ChatColor.GREEN
											+ ChatColor
													.translateAlternateColorCodes(
															'&',
															lang.getLang()
																	.getString(
																			"success.slotcreated")
																	.replace(
																			"%s",
																			slot
																					+ "")));
								} else {
									// error slot already exists
									// get lang
									Lang lang = new Lang(main);
									// errors.aslot is given the selected slot number in %s.
									sender.sendMessage(ChatColor.RED
											+ ChatColor
													.translateAlternateColorCodes(
															'&',
															lang.getLang()
																	.getString(
																			"errors.aslot")
																	.replace(
																			"%s",
																			slot
																					+ "")));
								}
							} else {
								// error no transit
								// get lang
								Lang lang = new Lang(main);
								// Slots are stored under the world's section, so none can be
								// created before create has run.
								sender.sendMessage(ChatColor.RED
										+ ChatColor
												.translateAlternateColorCodes(
														'&',
														lang.getLang()
																.getString(
																		"errors.notransit")
																.replace(
																		"%w",
																		((Player) sender)
																				.getWorld()
																				.getName())));
							}
						} else {
							// error no player
							// get lang
							Lang lang = new Lang(main);
							sender.sendMessage(ChatColor.RED
									+ ChatColor.translateAlternateColorCodes(
											'&',
											lang.getLang()
													.getString(
															"errors.noplayer")));
						}
					} else {
						// error no permission
						// get lang
						Lang lang = new Lang(main);
						sender.sendMessage(ChatColor.RED
								+ ChatColor.translateAlternateColorCodes(
										'&',
										lang.getLang().getString(
												"errors.nopermission")));
					}
					// return
					return true;
					// delete slot
				} else if (args[0].equalsIgnoreCase("slot")
						&& args[1].equalsIgnoreCase("delete")) {
					// check permission
					if (sender.hasPermission("transit.slot.delete")) {
						// slot delete removes the selected slot's whole entry, including teleport,
						// warp, commands and noperm. The selection itself stays, so slot create
						// can rebuild the same id right away.
						if (sender instanceof Player) {
							// check transit
							if (main.getConfig().contains(
									((Player) sender).getWorld().getName())) {
								// check slot already exists
								if (main.getConfig().contains(
										((Player) sender).getWorld().getName()
												+ ".objects." + slot)) {
									// get lang
									Lang lang = new Lang(main);
									// delete slot
									main.getConfig().set(
											((Player) sender).getWorld()
													.getName()
													+ ".objects." + slot, null);
									main.saveConfig();
									// %s comes from the selected slot, not from an argument,
									// because slot delete takes none.
									sender.sendMessage(ChatColor.GREEN
											+ ChatColor
													.translateAlternateColorCodes(
															'&',
															lang.getLang()
																	.getString(
																			"success.slotdeleted")
																	.replace(
																			"%s",
																			slot
																					+ "")));
								} else {
									// error no slot
									// get lang
									Lang lang = new Lang(main);
									// Deleting an id that has no entry changes nothing and reports
									// errors.noslot with the selected id.
									sender.sendMessage(ChatColor.RED
											+ ChatColor
													.translateAlternateColorCodes(
															'&',
															lang.getLang()
																	.getString(
																			"errors.noslot")
																	.replace(
																			"%s",
																			slot
																					+ "")));

								}
							} else {
								// error no transit
								// get lang
								Lang lang = new Lang(main);
								sender.sendMessage(ChatColor.RED
										+ ChatColor
												.translateAlternateColorCodes(
														'&',
														lang.getLang()
																.getString(
																		"errors.notransit")
																.replace(
																		"%w",
																		((Player) sender)
																				.getWorld()
																				.getName())));
							}
						} else {
							// error no player
							// get lang
							Lang lang = new Lang(main);
							sender.sendMessage(ChatColor.RED
									+ ChatColor.translateAlternateColorCodes(
											'&',
											lang.getLang()
													.getString(
															"errors.noplayer")));
						}
					} else {
						// error no permission
						// get lang
						Lang lang = new Lang(main);
						sender.sendMessage(ChatColor.RED
								+ ChatColor.translateAlternateColorCodes(
										'&',
										lang.getLang().getString(
												"errors.nopermission")));
					}
					// return
					return true;
					// slot name
				} else if (args[0].equalsIgnoreCase("slot")
						&& args[1].equalsIgnoreCase("name")) {
					// check permission
					if (sender.hasPermission("transit.slot.name")) {
						// The words after "slot name" become the selected slot's display name.
						// Unlike the transit name, it is stored without translating & codes.
						if (sender instanceof Player) {
							// check arg length
							if (args.length >= 3) {
								// check transit
								if (main.getConfig().contains(
										((Player) sender).getWorld().getName())) {
									// check slot
									if (main.getConfig().contains(
											((Player) sender).getWorld()
													.getName()
													+ ".objects." + slot)) {
										// set slot name
										// build name
										String name = "";
										// The join starts at args[2] because args[0] and args[1]
										// are "slot" and "name". "/transit slot name Gold_Mine
										// east" gives "Gold Mine east".
										for (int i = 2; i < args.length; i++) {
											name += args[i].replace("_", " ");
											if (i + 1 < args.length) {
												name += " ";
											}
										}
										// set name
										main.getConfig()
												.set(((Player) sender)
														.getWorld().getName()
														+ ".objects."
														+ slot
														+ ".name",
														name);
										main.saveConfig();
										// message
										Lang lang = new Lang(main);
										sender.sendMessage(ChatColor.GREEN
												+ ChatColor
														.translateAlternateColorCodes(
																'&',
																lang.getLang()
																		.getString(
																				"success.changed")));
									} else {
										// error no slot
										// get lang
										Lang lang = new Lang(main);
										// Reached when the selected id has no entry under objects;
										// a name is never stored for a slot that slot create has
										// not made.
										sender.sendMessage(ChatColor.RED
												+ ChatColor
														.translateAlternateColorCodes(
																'&',
																lang.getLang()
																		.getString(
																				"errors.noslot")
																		.replace(
																				"%s",
																				slot
																						+ "")));

									}
								} else {
									// error no transit
									// get lang
									Lang lang = new Lang(main);
									sender.sendMessage(ChatColor.RED
											+ ChatColor
													.translateAlternateColorCodes(
															'&',
															lang.getLang()
																	.getString(
																			"errors.notransit")
																	.replace(
																			"%w",
																			((Player) sender)
																					.getWorld()
																					.getName())));
								}
							} else {
								// error no name specified
								sender.sendMessage(ChatColor.RED
										+ "Usage: /transit slot name <name> ...");
							}
						} else {
							// error no player
							// get lang
							Lang lang = new Lang(main);
							sender.sendMessage(ChatColor.RED
									+ ChatColor.translateAlternateColorCodes(
											'&',
											lang.getLang()
													.getString(
															"errors.noplayer")));
						}
					} else {
						// error no permission
						// get lang
						Lang lang = new Lang(main);
						sender.sendMessage(ChatColor.RED
								+ ChatColor.translateAlternateColorCodes(
										'&',
										lang.getLang().getString(
												"errors.nopermission")));
					}
					// return
					return true;
					// slot lore
				} else if (args[0].equalsIgnoreCase("slot")
						&& args[1].equalsIgnoreCase("lore")) {
					// check permission
					if (sender.hasPermission("transit.slot.lore")) {
						// slot lore sets or removes the selected slot's lore. The words are joined
						// before the delete test, but the joined text is only used when the first
						// word is not "delete".
						if (sender instanceof Player) {
							// check arg length
							if (args.length >= 3) {
								// check transit
								if (main.getConfig().contains(
										((Player) sender).getWorld().getName())) {
									// check slot
									if (main.getConfig().contains(
											((Player) sender).getWorld()
													.getName()
													+ ".objects." + slot)) {
										// set slot lore
										// build lore
										String lore = "";
										// Same join as slot name: underscores become spaces, and
										// words are separated by one space.
										for (int i = 2; i < args.length; i++) {
											lore += args[i].replace("_", " ");
											if (i + 1 < args.length) {
												lore += " ";
											}
										}
										// set lore
										if (!args[2].equalsIgnoreCase("delete")) {
											// The joined text is split on the literal &n into
											// separate lore lines. "Line_one&nLine two" becomes
											// "Line one&nLine two", then ["Line one", "Line two"].
											// Because of the split, &n never survives inside a
											// stored line.
											main.getConfig()
													.set(((Player) sender)
															.getWorld()
															.getName()
															+ ".objects."
															+ slot
															+ ".lore",
															Arrays.asList(lore
																	.split("&n")));
										} else {
											// Only args[2] is tested, so "/transit slot lore
											// delete anything" also removes the lore, and a lore
											// that starts with the word delete can't be set.
											main.getConfig()
													.set(((Player) sender)
															.getWorld()
															.getName()
															+ ".objects."
															+ slot
															+ ".lore", null);
										}
										main.saveConfig();
										// message
										Lang lang = new Lang(main);
										sender.sendMessage(ChatColor.GREEN
												+ ChatColor
														.translateAlternateColorCodes(
																'&',
																lang.getLang()
																		.getString(
																				"success.changed")));
									} else {
										// error no slot
										// get lang
										Lang lang = new Lang(main);
										sender.sendMessage(ChatColor.RED
												+ ChatColor
														.translateAlternateColorCodes(
																'&',
																lang.getLang()
																		.getString(
																				"errors.noslot")
																		.replace(
																				"%s",
																				slot
																						+ "")));

									}
								} else {
									// error no transit
									// get lang
									Lang lang = new Lang(main);
									sender.sendMessage(ChatColor.RED
											+ ChatColor
													.translateAlternateColorCodes(
															'&',
															lang.getLang()
																	.getString(
																			"errors.notransit")
																	.replace(
																			"%w",
																			((Player) sender)
																					.getWorld()
																					.getName())));
								}
							} else {
								// error no lore specified
								sender.sendMessage(ChatColor.RED
										+ "Usage: /transit slot lore <delete/lore> ...");
							}
						} else {
							// error no player
							// get lang
							Lang lang = new Lang(main);
							sender.sendMessage(ChatColor.RED
									+ ChatColor.translateAlternateColorCodes(
											'&',
											lang.getLang()
													.getString(
															"errors.noplayer")));
						}
					} else {
						// error no permission
						// get lang
						Lang lang = new Lang(main);
						sender.sendMessage(ChatColor.RED
								+ ChatColor.translateAlternateColorCodes(
										'&',
										lang.getLang().getString(
												"errors.nopermission")));
					}
					// return
					return true;
					// slot item
				} else if (args[0].equalsIgnoreCase("slot")
						&& args[1].equalsIgnoreCase("item")) {
					// check permission
					if (sender.hasPermission("transit.slot.item")) {
						// slot item copies the id, data value and stack size of the held item into
						// the selected slot. As with item, a held id of 0 is answered with
						// errors.noitem, and nothing is written.
						if (sender instanceof Player) {
							// check transit
							if (main.getConfig().contains(
									((Player) sender).getWorld().getName())) {
								// check slot
								if (main.getConfig().contains(
										((Player) sender).getWorld().getName()
												+ ".objects." + slot)) {
									// set slot item
									// check item in hand
									if (((Player) sender).getItemInHand()
											.getTypeId() != 0) {
										// set item
										main.getConfig()
												.set(((Player) sender)
														.getWorld().getName()
														+ ".objects."
														+ slot
														+ ".item",
														((Player) sender)
																.getItemInHand()
																.getTypeId());
										// The held item's data value replaces the random .type
										// that slot create chose.
										main.getConfig()
												.set(((Player) sender)
														.getWorld().getName()
														+ ".objects."
														+ slot
														+ ".type",
														((Player) sender)
																.getItemInHand()
																.getData()
																.getData());
										// The stack size is stored as well; holding a stack of 16
										// sets .amount to 16.
										main.getConfig()
												.set(((Player) sender)
														.getWorld().getName()
														+ ".objects."
														+ slot
														+ ".amount",
														((Player) sender)
																.getItemInHand()
																.getAmount());
										main.saveConfig();
									} else {
										// error no item in hand
										// get lang
										Lang lang = new Lang(main);
										sender.sendMessage(ChatColor.RED
												+ ChatColor
														.translateAlternateColorCodes(
																'&',
																lang.getLang()
																		.getString(
																				"errors.noitem")));
										// Returning here keeps the success message after the
										// if/else from following the error.
										return true;
									}
									// success message
									// get lang
									Lang lang = new Lang(main);
									sender.sendMessage(ChatColor.GREEN
											+ ChatColor
													.translateAlternateColorCodes(
															'&',
															lang.getLang()
																	.getString(
																			"success.changed")));
								} else {
									// error no slot
									// get lang
									Lang lang = new Lang(main);
									sender.sendMessage(ChatColor.RED
											+ ChatColor
													.translateAlternateColorCodes(
															'&',
															lang.getLang()
																	.getString(
																			"errors.noslot")
																	.replace(
																			"%s",
																			slot
																					+ "")));
								}
							} else {
								// error no transit
								// get lang
								Lang lang = new Lang(main);
								sender.sendMessage(ChatColor.RED
										+ ChatColor
												.translateAlternateColorCodes(
														'&',
														lang.getLang()
																.getString(
																		"errors.notransit")
																.replace(
																		"%w",
																		((Player) sender)
																				.getWorld()
																				.getName())));
							}
						} else {
							// error no player
							// get lang
							Lang lang = new Lang(main);
							sender.sendMessage(ChatColor.RED
									+ ChatColor.translateAlternateColorCodes(
											'&',
											lang.getLang()
													.getString(
															"errors.noplayer")));
						}
					} else {
						// error no permission
						// get lang
						Lang lang = new Lang(main);
						sender.sendMessage(ChatColor.RED
								+ ChatColor.translateAlternateColorCodes(
										'&',
										lang.getLang().getString(
												"errors.nopermission")));
					}
					// return
					return true;
					// slot teleport
				} else if (args[0].equalsIgnoreCase("slot")
						&& args[1].equalsIgnoreCase("teleport")) {
					// check permission
					if (sender.hasPermission("transit.slot.teleport")) {
						// Stores or clears the selected slot's teleport target. Any word count
						// other than exactly three records the sender's current position. Exactly
						// three words clear it, whatever the third one is, so "/transit slot
						// teleport delete" and "/transit slot teleport x" both remove it.
						if (sender instanceof Player) {
							// check transit
							if (main.getConfig().contains(
									((Player) sender).getWorld().getName())) {
								// check slot
								if (main.getConfig().contains(
										((Player) sender).getWorld().getName()
												+ ".objects." + slot)) {
									// check arg length
									if (args.length != 3) {
										// set location
										main.getConfig()
												.set(((Player) sender)
														.getWorld().getName()
														+ ".objects." + slot
														+ ".teleport.world",
														((Player) sender)
																.getWorld()
																.getName());
										// Coordinates are taken from getLocation as doubles.
										// teleport.world, written just above, is always the
										// sender's world, which is also the world whose section is
										// being edited.
										main.getConfig().set(
												((Player) sender).getWorld()
														.getName()
														+ ".objects." + slot
														+ ".teleport.x",
												((Player) sender)
														.getLocation().getX());
										main.getConfig().set(
												((Player) sender).getWorld()
														.getName()
														+ ".objects." + slot
														+ ".teleport.y",
												((Player) sender)
														.getLocation().getY());
										main.getConfig().set(
												((Player) sender).getWorld()
														.getName()
														+ ".objects." + slot
														+ ".teleport.z",
												((Player) sender)
														.getLocation().getZ());
										// Yaw and pitch record the direction the player was
										// facing, as floats, alongside the position.
										main.getConfig().set(
												((Player) sender).getWorld()
														.getName()
														+ ".objects." + slot
														+ ".teleport.yaw",
												((Player) sender)
														.getLocation().getYaw());
										main.getConfig().set(
												((Player) sender).getWorld()
														.getName()
														+ ".objects." + slot
														+ ".teleport.pitch",
												((Player) sender)
														.getLocation()
														.getPitch());
									} else {
										// delete teleport location
										main.getConfig()
												.set(((Player) sender)
														.getWorld().getName()
														+ ".objects." + slot
														+ ".teleport", null);
									}
									// A single save covers both the store path and the clear path.
									main.saveConfig();
									// success message
									// get lang
									Lang lang = new Lang(main);
									sender.sendMessage(ChatColor.GREEN
											+ ChatColor
													.translateAlternateColorCodes(
															'&',
															lang.getLang()
																	.getString(
																			"success.changed")));
								} else {
									// error no slot
									// get lang
									Lang lang = new Lang(main);
									sender.sendMessage(ChatColor.RED
											+ ChatColor
													.translateAlternateColorCodes(
															'&',
															lang.getLang()
																	.getString(
																			"errors.noslot")
																	.replace(
																			"%s",
																			slot
																					+ "")));

								}
							} else {
								// error no transit
								// get lang
								Lang lang = new Lang(main);
								sender.sendMessage(ChatColor.RED
										+ ChatColor
												.translateAlternateColorCodes(
														'&',
														lang.getLang()
																.getString(
																		"errors.notransit")
																.replace(
																		"%w",
																		((Player) sender)
																				.getWorld()
																				.getName())));
							}
						} else {
							// error no player
							// get lang
							Lang lang = new Lang(main);
							sender.sendMessage(ChatColor.RED
									+ ChatColor.translateAlternateColorCodes(
											'&',
											lang.getLang()
													.getString(
															"errors.noplayer")));
						}
					} else {
						// error no permission
						// get lang
						Lang lang = new Lang(main);
						sender.sendMessage(ChatColor.RED
								+ ChatColor.translateAlternateColorCodes(
										'&',
										lang.getLang().getString(
												"errors.nopermission")));
					}
					// return
					return true;
					// slot warp
				} else if (args[0].equalsIgnoreCase("slot")
						&& args[1].equalsIgnoreCase("warp")) {
					// permission
					if (sender.hasPermission("transit.slot.warp")) {
						// slot warp sets or clears a warp name for the selected slot from exactly
						// one word. Underscores are not converted here, and any other word count
						// shows the usage line before the section is checked.
						if (sender instanceof Player) {
							// check arg length
							if (args.length == 3) {
								// check transit
								if (main.getConfig().contains(
										((Player) sender).getWorld().getName())) {
									// check slot
									if (main.getConfig().contains(
											((Player) sender).getWorld()
													.getName()
													+ ".objects." + slot)) {
										// set warp
										if (!args[2].equalsIgnoreCase("delete")) {
											// Stored as typed; "/transit slot warp spawn" saves
											// "spawn". Nothing here checks that a warp by that
											// name exists.
											main.getConfig()
													.set(((Player) sender)
															.getWorld()
															.getName()
															+ ".objects."
															+ slot
															+ ".warp", args[2]);
										} else {
											main.getConfig().set(
													((Player) sender)
															.getWorld()
															.getName()
															+ ".objects."
															+ slot + ".warp",
													null);
										}
										main.saveConfig();
										// get lang
										Lang lang = new Lang(main);
										// The same success text is sent whether the warp was set
										// or removed.
										sender.sendMessage(ChatColor.GREEN
												+ ChatColor
														.translateAlternateColorCodes(
																'&',
																lang.getLang()
																		.getString(
																				"success.changed")));
									} else {
										// error no slot
										// get lang
										Lang lang = new Lang(main);
										sender.sendMessage(ChatColor.RED
												+ ChatColor
														.translateAlternateColorCodes(
																'&',
																lang.getLang()
																		.getString(
																				"errors.noslot")
																		.replace(
																				"%s",
																				slot
																						+ "")));

									}
								} else {
									// error no transit
									// get lang
									Lang lang = new Lang(main);
									sender.sendMessage(ChatColor.RED
											+ ChatColor
													.translateAlternateColorCodes(
															'&',
															lang.getLang()
																	.getString(
																			"errors.notransit")
																	.replace(
																			"%w",
																			((Player) sender)
																					.getWorld()
																					.getName())));

								}
							} else {
								// error no warp specified
								sender.sendMessage(ChatColor.RED
										+ "Usage: /transit slot warp <delete/warp>");
							}
						} else {
							// errr no player
							// get lang
							Lang lang = new Lang(main);
							sender.sendMessage(ChatColor.RED
									+ ChatColor.translateAlternateColorCodes(
											'&',
											lang.getLang()
													.getString(
															"errors.noplayer")));
						}
					} else {
						// error no permission
						// get lang
						Lang lang = new Lang(main);
						sender.sendMessage(ChatColor.RED
								+ ChatColor.translateAlternateColorCodes(
										'&',
										lang.getLang().getString(
												"errors.nopermission")));
					}
					// return
					return true;
					// slot command
				} else if (args[0].equalsIgnoreCase("slot")
						&& args[1].equalsIgnoreCase("command")) {
					// check permission
					if (sender.hasPermission("transit.slot.command")) {
						// slot command sets or clears the selected slot's command list from all
						// the words after "command".
						if (sender instanceof Player) {
							// check text
							if (args.length >= 3) {
								// check transit
								if (main.getConfig().contains(
										((Player) sender).getWorld().getName())) {
									// check slot
									if (main.getConfig().contains(
											((Player) sender).getWorld()
													.getName()
													+ ".objects." + slot)) {
										// set commands
										// build text
										String cmd = "";
										// Joined the same way as lore, so underscores in the text
										// turn into spaces and can't be kept in a stored command.
										for (int i = 2; i < args.length; i++) {
											cmd += args[i].replace("_", " ");
											if (i + 1 < args.length) {
												cmd += " ";
											}
										}
										// check delete
										if (args[2].equalsIgnoreCase("delete")) {
											// delete
											main.getConfig()
													.set(((Player) sender)
															.getWorld()
															.getName()
															+ ".objects."
															+ slot
															+ ".commands", null);
										} else {
											// set
											main.getConfig()
													.set(((Player) sender)
															.getWorld()
															.getName()
															+ ".objects."
															+ slot
															+ ".commands",
															Arrays.asList(cmd
																	.split("&n")));
										}
										// The list saved above has one entry per &n-separated
										// part: "say_hi&nspawn" becomes ["say hi", "spawn"]. A
										// first word of delete removes the key instead.
										main.saveConfig();
										// message
										// get lang
										Lang lang = new Lang(main);
										sender.sendMessage(ChatColor.GREEN
												+ ChatColor
														.translateAlternateColorCodes(
																'&',
																lang.getLang()
																		.getString(
																				"success.changed")));
									} else {
										// error no slot
										// get lang
										Lang lang = new Lang(main);
										// errors.noslot here reports the selected id, not anything
										// typed in this command.
										sender.sendMessage(ChatColor.RED
												+ ChatColor
														.translateAlternateColorCodes(
																'&',
																lang.getLang()
																		.getString(
																				"errors.noslot")
																		.replace(
																				"%s",
																				slot
																						+ "")));

									}
								} else {
									// error no transit
									// get lang
									Lang lang = new Lang(main);
									sender.sendMessage(ChatColor.RED
											+ ChatColor
													.translateAlternateColorCodes(
															'&',
															lang.getLang()
																	.getString(
																			"errors.notransit")
																	.replace(
																			"%w",
																			((Player) sender)
																					.getWorld()
																					.getName())));

								}
							} else {
								// error no command specified
								sender.sendMessage(ChatColor.RED
										+ "Usage: /transit slot command <delete/command> ...");
							}
						} else {
							// error no player
							// get lang
							Lang lang = new Lang(main);
							sender.sendMessage(ChatColor.RED
									+ ChatColor.translateAlternateColorCodes(
											'&',
											lang.getLang()
													.getString(
															"errors.noplayer")));
						}
					} else {
						// error no permission
						// get lang
						Lang lang = new Lang(main);
						sender.sendMessage(ChatColor.RED
								+ ChatColor.translateAlternateColorCodes(
										'&',
										lang.getLang().getString(
												"errors.nopermission")));
					}
					// return
					return true;
					// slot noperm
				} else if (args[0].equalsIgnoreCase("slot")
						&& args[1].equalsIgnoreCase("noperm")) {
					// check permission
					if (sender.hasPermission("transit.slot.noperm")) {
						// slot noperm sets or clears one text for the selected slot. Unlike lore
						// and command, it is not split on &n, so the whole joined string is stored
						// as one value.
						if (sender instanceof Player) {
							// check text
							if (args.length >= 3) {
								// check transit
								if (main.getConfig().contains(
										((Player) sender).getWorld().getName())) {
									// check slot
									if (main.getConfig().contains(
											((Player) sender).getWorld()
													.getName()
													+ ".objects." + slot)) {
										// build text
										String noperm = "";
										// Same join as the other text subcommands; "/transit slot
										// noperm No_access here" stores "No access here".
										for (int i = 2; i < args.length; i++) {
											noperm += args[i].replace("_", " ");
											if (i + 1 < args.length) {
												noperm += " ";
											}
										}
										// check delete
										if (args[2].equalsIgnoreCase("delete")) {
											// delete
											main.getConfig()
													.set(((Player) sender)
															.getWorld()
															.getName()
															+ ".objects."
															+ slot
															+ ".noperm", null);
										} else {
											// set
											main.getConfig()
													.set(((Player) sender)
															.getWorld()
															.getName()
															+ ".objects."
															+ slot
															+ ".noperm",
															noperm);
										}
										main.saveConfig();
										// message
										// get lang
										Lang lang = new Lang(main);
										// The same success text is sent for set and delete.
										sender.sendMessage(ChatColor.GREEN
												+ ChatColor
														.translateAlternateColorCodes(
																'&',
																lang.getLang()
																		.getString(
																				"success.changed")));
									} else {
										// error no slot
										// get lang
										Lang lang = new Lang(main);
										sender.sendMessage(ChatColor.RED
												+ ChatColor
														.translateAlternateColorCodes(
																'&',
																lang.getLang()
																		.getString(
																				"errors.noslot")
																		.replace(
																				"%s",
																				slot
																						+ "")));

									}
								} else {
									// error no transit
									// get lang
									Lang lang = new Lang(main);
									sender.sendMessage(ChatColor.RED
											+ ChatColor
													.translateAlternateColorCodes(
															'&',
															lang.getLang()
																	.getString(
																			"errors.notransit")
																	.replace(
																			"%w",
																			((Player) sender)
																					.getWorld()
																					.getName())));

								}
							} else {
								// error no text specified
								sender.sendMessage(ChatColor.RED
										+ "Usage: /transit slot noperm <delete/noperm> ...");
							}
						} else {
							// error no player
							// get lang
							Lang lang = new Lang(main);
							sender.sendMessage(ChatColor.RED
									+ ChatColor.translateAlternateColorCodes(
											'&',
											lang.getLang()
													.getString(
															"errors.noplayer")));
						}
					} else {
						// error no permission
						// get lang
						Lang lang = new Lang(main);
						sender.sendMessage(ChatColor.RED
								+ ChatColor.translateAlternateColorCodes(
										'&',
										lang.getLang().getString(
												"errors.nopermission")));
					}
					// return
					return true;
					// reload
				} else if (args[0].equalsIgnoreCase("reload")) {
					// check permission
					if (sender.hasPermission("transit.reload")) {
						// reload
						// get lang
						Lang lang = new Lang(main);
						// reload is the only subcommand with arguments that does not require a
						// Player, so the console can run it. Lang is reloaded and saved before the
						// config, and the selected slot is left untouched.
						lang.reloadLang();
						lang.saveLang();
						// reload config
						main.reloadConfig();
						// The config is read again before it is saved, so the save writes out what
						// was just read rather than putting the older in-memory values back over
						// the file.
						main.saveConfig();
						// message
						sender.sendMessage(ChatColor.GREEN
								+ ChatColor.translateAlternateColorCodes('&',
										lang.getLang().getString(
												"success.reloaded")));
					} else {
						// error no permission
						// get lang
						Lang lang = new Lang(main);
						// reload's only check is transit.reload; there is no player or section
						// test that could fail.
						sender.sendMessage(ChatColor.RED
								+ ChatColor.translateAlternateColorCodes(
										'&',
										lang.getLang().getString(
												"errors.nopermission")));
					}
					// return
					return true;
				}
			}
		}
		// return help message
		// check displaying conditions
		if (sender.hasPermission("transit.help")) {
			// get lang
			Lang lang = new Lang(main);
			// loop (used to get each line)
			for (String help : lang.getLang().getStringList("help")) {
				// Reached when the command name is not transit or when the arguments match no
				// subcommand, e.g. "/transit foo" or "/transit slot foo". Each help entry is sent
				// as its own gold line after & codes are translated; an empty or missing list
				// sends nothing.
				sender.sendMessage(ChatColor.GOLD
						+ ChatColor.translateAlternateColorCodes('&', help));
			}
		} else {
			// error no permission
			// get lang
			Lang lang = new Lang(main);
			// Without transit.help, the sender only sees the permission error, even after an
			// unknown subcommand.
			sender.sendMessage(ChatColor.RED
					+ ChatColor.translateAlternateColorCodes('&',
							lang.getLang().getString("errors.nopermission")));
		}
		// True here as well, so an unknown subcommand shows the help list instead of the server's
		// usage text.
		return true;
	}

}
