/*
 * Handles "/transit slot command", which stores or clears the list of command strings kept for one
 * slot of the player's current world in the plugin config. The slot number comes in as a
 * parameter, and the config keys are built from the world name, then "objects", then that number.
 * Checks run in a fixed order: player sender, command and subcommand names, permission, argument
 * count, world section, then slot section. The first check that fails sends a localized error and
 * stops. Every write is followed by saveConfig, so the change reaches the file at once.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SlotCommand
{
  /**
   * Plugin instance whose config holds every world's slot data and whose saveConfig writes that
   * data to the file.
   */
  private Main main;
  
  public SlotCommand(Main instance)
  {
    this.main = instance;
  }
  
  public boolean execute(Command command, CommandSender sender, String[] args, int slot)
  {
    // A new Lang is built on each call; its getLang() section supplies the message texts, whose
    // "&" codes are turned into chat colors before sending.
    Lang lang = new Lang(this.main);
    if ((sender instanceof Player))
    {
      Player user = (Player)sender;
      if ((command.getName().equalsIgnoreCase("transit")) && 
        (args[0].equalsIgnoreCase("slot")))
      {
        // The method returns false only when the arguments name another command or subcommand.
        // Every path it handles, error or success, returns true.
        if ((args.length >= 2) && (args[1].equalsIgnoreCase("command")))
        {
          if (user.hasPermission("transit.slot.command"))
          {
            // At least one word after "command" is needed, so "/transit slot command" on its own
            // gets the usage line.
            if (args.length >= 3)
            {
              if (this.main.getConfig().contains(user.getWorld().getName()))
              {
                if (this.main.getConfig().contains(user.getWorld().getName() + ".objects." + slot))
                {
                  String cmd = "";
                  // Words from the third argument on are joined with single spaces, and
                  // underscores become spaces. For example "say_hi &nspawn" gives "say hi
                  // &nspawn", which the split below turns into "say hi " and "spawn".
                  for (int i = 2; i < args.length; i++)
                  {
                    cmd = cmd + args[i].replace("_", " ");
                    if (i + 1 < args.length) {
                      cmd = cmd + " ";
                    }
                  }
                  // Only text that is exactly "delete", in any case, clears the key; "delete now"
                  // is stored as a command.
                  if (!cmd.equalsIgnoreCase("delete"))
                  {
                    // "&n" separates multiple commands
                    this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".commands", Arrays.asList(cmd.split("&n")));
                    this.main.saveConfig();
                    user.sendMessage(ChatColor.GREEN + 
                      ChatColor.translateAlternateColorCodes('&', lang.getLang()
                      .getString("success.settedslotcommand").replace("%s", "" + slot)));
                  }
                  else
                  {
                    // Setting the key to null removes "commands" from the slot while its other
                    // keys stay.
                    this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".commands", null);
                    this.main.saveConfig();
                    user.sendMessage(ChatColor.GREEN + 
                      ChatColor.translateAlternateColorCodes('&', lang.getLang()
                      .getString("success.deletedslotcommand").replace("%s", "" + slot)));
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
            user.sendMessage(ChatColor.RED + "Usage: /transit slot command <delete/command>");
            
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
