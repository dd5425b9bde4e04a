/*
 * Routes every /transit call through a fixed chain of subcommand handlers. Each handler is built
 * fresh with the plugin instance and asked in turn whether it handles the arguments. The first
 * handler whose execute returns true ends the chain, so the order below decides which one wins
 * when two could match the same arguments. General handlers run first, then the per-slot handlers,
 * which also get the shared static slot value, then Help. If none of them accepts, the sender gets
 * the localized wrong-syntax message.
 */
package de.pelvoria.quicktransit;

import de.pelvoria.quicktransit.commands.Auto;
import de.pelvoria.quicktransit.commands.Create;
import de.pelvoria.quicktransit.commands.Delete;
import de.pelvoria.quicktransit.commands.Help;
import de.pelvoria.quicktransit.commands.Info;
import de.pelvoria.quicktransit.commands.Item;
import de.pelvoria.quicktransit.commands.Lines;
import de.pelvoria.quicktransit.commands.Name;
import de.pelvoria.quicktransit.commands.None;
import de.pelvoria.quicktransit.commands.Reload;
import de.pelvoria.quicktransit.commands.SlotCommand;
import de.pelvoria.quicktransit.commands.SlotCreate;
import de.pelvoria.quicktransit.commands.SlotDelete;
import de.pelvoria.quicktransit.commands.SlotEnchant;
import de.pelvoria.quicktransit.commands.SlotItem;
import de.pelvoria.quicktransit.commands.SlotLore;
import de.pelvoria.quicktransit.commands.SlotMove;
import de.pelvoria.quicktransit.commands.SlotName;
import de.pelvoria.quicktransit.commands.SlotNoPerm;
import de.pelvoria.quicktransit.commands.SlotNone;
import de.pelvoria.quicktransit.commands.SlotParticle;
import de.pelvoria.quicktransit.commands.SlotSet;
import de.pelvoria.quicktransit.commands.SlotSound;
import de.pelvoria.quicktransit.commands.SlotTeleport;
import de.pelvoria.quicktransit.commands.SlotToggle;
import de.pelvoria.quicktransit.commands.SlotWarp;
import de.pelvoria.quicktransit.commands.Sound;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Executor implements CommandExecutor {
	
	private Main main;
	
	public Executor(Main instance) {
		main = instance;
	}
	
	/**
	 * Static, so one value is shared by every Executor instance and passed as-is to each slot
	 * handler that takes a slot; nothing in this class changes it, so it stays 1 unless other code
	 * assigns it.
	 */
	public static int slot = 1;
	
	/**
	 * Always returns true, including on the syntax-error path, so Bukkit never prints the
	 * command's usage text itself.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Handlers are built again on every call, so none of them keeps state from one command to
		// the next; the general handlers get only the command, sender and arguments.
		None none = new None(main);
		if(none.execute(command, sender, args)) { return true; }
		
		Info info = new Info(main);
		if(info.execute(command, sender, args)) { return true; }
		
		Reload reload = new Reload(main);
		if(reload.execute(command, sender, args)) { return true; }
		
		Create create = new Create(main);
		if(create.execute(command, sender, args)) { return true; }
		
		Delete delete = new Delete(main);
		if(delete.execute(command, sender, args)) { return true; }
		
		Name name = new Name(main);
		if(name.execute(command, sender, args)) { return true; }
		
		Item item = new Item(main);
		if(item.execute(command, sender, args)) { return true; }
		
		Lines lines = new Lines(main);
		if(lines.execute(command, sender, args)) { return true; }
		
		Sound sound = new Sound(main);
		if(sound.execute(command, sender, args)) { return true; }
		
		Auto auto = new Auto(main);
		if(auto.execute(command, sender, args)) { return true; }
		
		
		
		
		
		
		// Slot handlers start here; SlotNone and SlotSet take no slot argument, while the rest
		// also receive the static slot field.
		SlotNone slotNone = new SlotNone(main);
		if(slotNone.execute(command, sender, args)) { return true; }
		
		SlotSet slotSet = new SlotSet(main);
		if(slotSet.execute(command, sender, args)) { return true; }
		
		SlotCreate slotCreate = new SlotCreate(main);
		if(slotCreate.execute(command, sender, args, slot)) { return true; }
		
		SlotDelete slotDelete = new SlotDelete(main);
		if(slotDelete.execute(command, sender, args, slot)) { return true; }
		
		SlotMove slotMove = new SlotMove(main);
		if(slotMove.execute(command, sender, args, slot)) { return true; }
		
		SlotToggle slotToggle = new SlotToggle(main);
		if(slotToggle.execute(command, sender, args, slot)) { return true; }
		
		SlotName slotName = new SlotName(main);
		if(slotName.execute(command, sender, args, slot)) { return true; }
		
		SlotLore slotLore = new SlotLore(main);
		if(slotLore.execute(command, sender, args, slot)) { return true; }
		
		SlotItem slotItem = new SlotItem(main);
		if(slotItem.execute(command, sender, args, slot)) { return true; }
		
		SlotEnchant slotEnchant = new SlotEnchant(main);
		if(slotEnchant.execute(command, sender, args, slot)) { return true; }
		
		SlotCommand slotCommand = new SlotCommand(main);
		if(slotCommand.execute(command, sender, args, slot)) { return true; }
		
		SlotTeleport slotTeleport = new SlotTeleport(main);
		if(slotTeleport.execute(command, sender, args, slot)) { return true; }
		
		SlotWarp slotWarp = new SlotWarp(main);
		if(slotWarp.execute(command, sender, args, slot)) { return true; }
		
		SlotSound slotSound = new SlotSound(main);
		if(slotSound.execute(command, sender, args, slot)) { return true; }
		
		SlotParticle slotParticle = new SlotParticle(main);
		if(slotParticle.execute(command, sender, args, slot)) { return true; }
		
		SlotNoPerm slotNoPerm = new SlotNoPerm(main);
		if(slotNoPerm.execute(command, sender, args, slot)) { return true; }
		
		// Help is tried last, so it only sees arguments that every earlier handler declined.
		Help help = new Help(main);
		if(help.execute(command, sender, args)) { return true; }
		
		// This fallback runs only when nothing matched; new Lang rereads lang.yml from disk here,
		// with the bundled file filling in missing keys.
		sender.sendMessage(ChatColor.RED + new Lang(main).getLang().getString("errors.wrongsyntax"));
		return true;
	}

}
