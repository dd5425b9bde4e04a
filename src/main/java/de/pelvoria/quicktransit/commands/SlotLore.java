/*
 * Handles "/transit slot lore", which replaces, extends or clears the lore lines of one slot in
 * the player's current world. The typed words are joined into one string, its markers are expanded
 * against the lore already stored, and the result is split into the list written to the slot's
 * "lore" key. Checks for player, subcommand, permission, argument count, world section and slot
 * run first, in that order. The config is saved after each write.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SlotLore
{
  private Main main;
  
  public SlotLore(Main instance)
  {
    this.main = instance;
  }
  
  public boolean execute(Command command, CommandSender sender, String[] args, int slot)
  {
    Lang lang = new Lang(this.main);
    if ((sender instanceof Player))
    {
      Player user = (Player)sender;
      if ((command.getName().equalsIgnoreCase("transit")) && 
        (args[0].equalsIgnoreCase("slot")))
      {
        // ">= 2" lets a bare "lore" subcommand reach the usage line below instead of returning
        // false.
        if ((args.length >= 2) && (args[1].equalsIgnoreCase("lore")))
        {
          if (user.hasPermission("transit.slot.lore"))
          {
            // The lore text must have at least one word, so "/transit slot lore" on its own gets
            // the usage line.
            if (args.length >= 3)
            {
              if (this.main.getConfig().contains(user.getWorld().getName()))
              {
                if (this.main.getConfig().contains(user.getWorld().getName() + ".objects." + slot))
                {
                  String lore = "";
                  // Words from the third argument on are joined with single spaces, and
                  // underscores become spaces. So "Fast_travel &nto_spawn" gives "Fast travel &nto
                  // spawn" and then the lines "Fast travel " and "to spawn". String.split drops
                  // trailing empty entries, so "a&n" gives just "a".
                  for (int i = 2; i < args.length; i++)
                  {
                    lore = lore + args[i].replace("_", " ");
                    if (i + 1 < args.length) {
                      lore = lore + " ";
                    }
                  }
                  // Text other than "delete" is stored. With lore [a, b], the input "&p&nc"
                  // becomes "a&nb&nc" and then the lines "a", "b" and "c", so the old lines stay
                  // as they are. If there is no lore yet, the list is empty and "&p" inserts nothing.
                  if (!lore.equalsIgnoreCase("delete"))
                  {
                    // "&p" inserts the current lore, "&n" starts a new line
                    this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".lore", 
                      Arrays.asList(lore.replace("&p", String.join("&n", this.main.getConfig().getStringList(user.getWorld().getName() + ".objects." + slot + ".lore"))).split("&n")));
                    this.main.saveConfig();
                    user.sendMessage(ChatColor.GREEN + 
                      ChatColor.translateAlternateColorCodes('&', lang.getLang()
                      .getString("success.changedslotlore").replace("%s", "" + slot)));
                  }
                  else
                  {
                    // Null removes the key, so after "delete" (in any case) the slot has no lore
                    // list at all, and a later "&p" inserts nothing.
                    this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".lore", null);
                    this.main.saveConfig();
                    user.sendMessage(ChatColor.GREEN + 
                      ChatColor.translateAlternateColorCodes('&', lang.getLang()
                      .getString("success.deletedslotlore").replace("%s", "" + slot)));
                  }
                  return true;
                }
                user.sendMessage(ChatColor.RED + 
                  ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noslot").replace("%s", "" + slot)));
                
                return true;
              }
              user.sendMessage(ChatColor.RED + 
                ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.notransit").replace("%w", user.getWorld().getName())));
              

              return true;
            }
            user.sendMessage(ChatColor.RED + "Usage: /transit slot lore <delete/lore>");
            
            return true;
          }
          user.sendMessage(ChatColor.RED + 
            ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.nopermission")));
          
          return true;
        }
      }
    }
    else
    {
      sender.sendMessage(ChatColor.RED + 
        ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noplayer")));
      
      return true;
    }
    return false;
  }
}
